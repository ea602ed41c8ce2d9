/*
 * Event posted when the update prompt is shown, accepted or rejected.
 */
package unnamed;

public class UpdateResultEvent {

  public final UpdatePromptResult result;

  public UpdateResultEvent(UpdatePromptResult result) {
    this.result = result;
  }
}
