package unnamed;

import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

/**
 * Stores the session count and the time the app was last used. The session timeout defaults to
 * half an hour.
 */
public final class SessionCounter {
    /**
     * A session closed for longer than timeoutMs counts as a new one.
     */
    private static final long DEFAULT_TIMEOUT_MS = TimeUnit.MINUTES.toMillis(30);
    public final SharedPreferences prefs =
            ServiceLocator.getSharedPreferences(PrefFiles.ANALYTICS);
    public long timeoutMs = DEFAULT_TIMEOUT_MS;

    SessionCounter() {
    }

    public final int getSessionCount() {
        // Reads as 1 before any session is stored, while updateSession starts from 0, so the first
        // closed session also stores 1.
        return prefs.getInt("asm_sc", 1);
    }

    public final void updateSession(boolean sessionWasClosed) {
        SharedPreferences.Editor editor = prefs.edit();
        if (sessionWasClosed) {
            int n = 1 + prefs.getInt("asm_sc", 0);
            editor.putInt("asm_sc", n);
            ServiceLocator.getDataPolicy();
            (new Object[1])[0] = n;
        }
        // The last-used time is stored on every call, whether or not a new session was counted.
        editor.putLong("asm_tp", System.currentTimeMillis()).apply();
    }
}
