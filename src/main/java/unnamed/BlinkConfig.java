/*
 * Sets the web contents debugging setting once, deferred: apply registers this runnable with
 * MemoryTrimmer, and run applies the setting.
 */
package unnamed;

import android.webkit.WebView;

/**
 * Settings of the web engine that are applied once the activity has resumed, milestone 64.
 */
public final class BlinkConfig implements Runnable {
    private static final int RESUMED = 64;

    public boolean active;
    public boolean registered;
    public boolean applied;

    public final void apply() {
        // registered stops a second registration while one is pending; applied stops any after the
        // setting is set.
        if (active && !applied && !registered) {
            registered = true;
            MemoryTrimmer.register(this, RESUMED);
        }
    }

    @Override
    public void run() {
        // Cleared first, so if active is false at this point a later apply can register again.
        registered = false;
        if (active && !applied) {
            applied = true;
            WebView.setWebContentsDebuggingEnabled(DebugSettings.enabled);
        }
    }
}
