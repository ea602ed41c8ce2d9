/*
 * Keeps the current and the previous foreground stay as State objects, each holding an
 * elapsed-realtime start and a duration set later. On resume with no current stay, it reports the
 * background time, opens a new stay and posts a GoingForeground lifecycle event.
 */
package unnamed;

import android.os.SystemClock;

/**
 * Times the app's stays in the foreground: a state begins when the app comes up and is
 * finished and reported when it goes to the background.
 */
public final class AppStateTracker {
    /**
     * One stay in the foreground.
     */
    static final class State {
        final long startMillis = SystemClock.elapsedRealtime();
        /**
         * -1 marks a stay not yet finished; finish sets the duration only once, so repeat calls
         * keep the first value.
         */
        long durationMillis = -1;
        boolean released;

        void finish() {
            if (durationMillis < 0) {
                durationMillis = SystemClock.elapsedRealtime() - startMillis;
            }
        }
    }

    State lastState;
    /** Made with the tracker, which the browser makes as it comes up. */
    State currentState = new State();

    static void release(State state) {
        state.released = true;
    }

    static void report(LifecycleEvent event) {
        EventDispatcher.post(event);
    }

    @Subscribe
    public final void onResumed(AppResumedEvent event) {
        if (currentState == null) {
            if (lastState != null && OspManager2.instance != null) {
                // Background time is now minus the end of the last stay: with start 1000, duration
                // 500 and now 4000, the result is 2500 ms.
                OspManager2.instance.onBackgroundTime(SystemClock.elapsedRealtime() - lastState.startMillis - lastState.durationMillis);
            }
            currentState = new State();
            report(new LifecycleEvent(LifecycleTransition.GoingForeground));
        }
    }
}
