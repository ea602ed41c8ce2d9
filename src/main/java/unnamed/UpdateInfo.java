/*
 * Update flags plus optional text; the no-argument form uses flags 4, which leaves bit 1 clear, so
 * hasFlag(1) is false.
 */
package unnamed;

public final class UpdateInfo {

  private final int flags;

  /**
   * Custom message; may be {@code null}
   */
  public final String text;

  UpdateInfo(int flags, String text) {
    this.flags = flags;
    this.text = text;
  }

  UpdateInfo() {
    this(4, null);
  }

  public boolean hasFlag(int flag) {
    return (flags & flag) != 0;
  }
}
