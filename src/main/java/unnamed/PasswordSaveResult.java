/*
 * Int codes returned by savePassword; NONE means nothing is written.
 */
package unnamed;

/**
 * What saving a password would do: nothing, add new credentials, or change a stored password.
 */
public final class PasswordSaveResult {
    public static final int NONE = 0;
    public static final int NEW = 1;
    public static final int UPDATE = 2;

    private PasswordSaveResult() {
    }
}
