/*
 * Mutable state shared across threads: initialized is volatile so other threads see its change,
 * and lock is public so callers can synchronize on it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.ConditionVariable;

/**
 * The ads flags, loaded once: the context and the preferences they are read from. condition opens
 * when loading has ended, whether or not it succeeded.
 */
public final class FlagsState {
    public final Object lock = new Object();
    public final ConditionVariable condition = new ConditionVariable();
    public volatile boolean initialized;
    public Context appContext;
    public SharedPreferences preferences;
}
