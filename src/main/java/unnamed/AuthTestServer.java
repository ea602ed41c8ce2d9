package unnamed;

/**
 * Flag to switch between auth production/test server
 */
public final class AuthTestServer extends FeatureFlag {
  /**
   * Off by default; the boolean passed last is the flag's starting value.
   */
  private AuthTestServer() {
    super("AuthTestServer",
        "Use auth test servers",
        "Use auth (and sync) test servers",
        false);
  }
}
