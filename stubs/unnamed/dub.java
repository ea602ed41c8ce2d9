// Stand-in for Play Core's InstallState (in-app updates), under the shrunk name its callers use.
package unnamed;

public final class dub {
  /** Install status code. */
  public final int a;

  dub(int status) {
    a = status;
  }
}
