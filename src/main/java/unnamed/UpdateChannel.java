/*
 * Identifies which update path was started, each with a fixed id.
 */
package unnamed;

public enum UpdateChannel {
  GOOGLE_PLAY_CORE_LIBRARY(51), DYNAMIC_CONTENT_CHANNEL(50);

  public final int id;

  UpdateChannel(int id) {
    this.id = id;
  }
}
