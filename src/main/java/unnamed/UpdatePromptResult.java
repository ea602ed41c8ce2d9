/*
 * Update prompt outcomes sent in UpdateResultEvent, each with a fixed code.
 */
package unnamed;

public enum UpdatePromptResult {
  SHOWN(49), ACCEPTED(47), REJECTED(48);

  public final int code;

  UpdatePromptResult(int code) {
    this.code = code;
  }
}
