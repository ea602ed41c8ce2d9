/*
 * Event posted when an update starts, naming the channel used.
 */
package unnamed;

public class UpdateChannelEvent {

  public final UpdateChannel channel;

  UpdateChannelEvent(UpdateChannel channel) {
    this.channel = channel;
  }
}
