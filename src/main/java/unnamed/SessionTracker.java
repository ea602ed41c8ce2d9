/*
 * Each session is a ForegroundTimeTracker over the analytics preferences. startNewSession creates
 * one and posts endRunnable to fire after MAX_SESSION_MS. When the runnable fires, it ends the
 * current tracker and starts the next one, so sessions follow one another every 12 hours.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

/**
 * Splits the use of the app into sessions: a session goes on across short pauses, and ends
 * after a long pause or when it has lasted too long.
 */
public final class SessionTracker {
    static final long MAX_PAUSE_MS = TimeUnit.MINUTES.toMillis(30);
    static final long MAX_SESSION_MS = TimeUnit.HOURS.toMillis(12);

    final SharedPreferences prefs = ServiceLocator.getSharedPreferences(PrefFiles.ANALYTICS);
    ForegroundTimeTracker session;
    final Runnable endRunnable = new Runnable() {
        @Override
        public void run() {
            if (session != null) {
                session.endSession();
                startNewSession();
            }
        }
    };

    final void startNewSession() {
        // The previous tracker is replaced without calling endSession here; only the timer path
        // ends it first.
        session = new ForegroundTimeTracker(prefs);
        ThreadChecker.postDelayed(endRunnable, MAX_SESSION_MS);
    }
}
