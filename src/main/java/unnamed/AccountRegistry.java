/*
 * A lazily created singleton that builds the active account on its first request from an id stored
 * in preferences, then returns the same object.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Random;

/**
 * Holds the active account. Its id is made once, at random, and kept in the general preferences.
 */
public final class AccountRegistry {
    private static AccountRegistry instance;
    private Object activeAccount;

    private AccountRegistry() {
    }

    public static synchronized AccountRegistry getInstance() {
        if (instance == null) {
            instance = new AccountRegistry();
        }
        return instance;
    }

    public synchronized Object getActiveAccount() {
        if (activeAccount == null) {
            SharedPreferences prefs = ServiceLocator.getSharedPreferences(PrefFiles.GENERAL);
            // 0 marks a missing id, so every stored id is nonzero.
            int id = prefs.getInt("account_id", 0);
            if (id == 0) {
                // nextInt(MAX_VALUE - 1) gives 0 to MAX_VALUE - 2, so the id lies between 1 and
                // MAX_VALUE - 1 and never equals the 0 sentinel.
                id = new Random().nextInt(Integer.MAX_VALUE - 1) + 1;
                // apply writes in the background; the new id is used in memory at once.
                prefs.edit().putInt("account_id", id).apply();
            }
            activeAccount = new AccountInfo(id);
        }
        return activeAccount;
    }
}
