/*
 * Sign-in is judged only by whether the sync preferences hold an account name string.
 */
package unnamed;

/**
 * The signed-in sync account, if any.
 */
final class SyncAccount {
    private SyncAccount() {
    }

    static boolean isLoggedIn() {
        return ServiceLocator.getSharedPreferences(PrefFiles.SYNC).getString("account_name", null) != null;
    }
}
