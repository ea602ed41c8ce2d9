/*
 * Listens to fragment lifecycle callbacks and keeps the resumed fragments in resume order; each
 * resume, and each pause that removes a fragment, notifies every ForegroundListener.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows which fragment of the browser activity is shown; its observers hear each change.
 */
public final class ThemeStateManager extends FragmentManager.FragmentLifecycleCallbacks {
    /**
     * The listeners of a {@link ThemeStateManager}.
     */
    public static final class Observers {
        private final List<ForegroundListener> listeners = new ArrayList<>();

        public void addListener(ForegroundListener listener) {
            listeners.add(listener);
        }

        public void removeListener(ForegroundListener listener) {
            listeners.remove(listener);
        }

        void notifyChanged() {
            // Iterates over a copy, so a listener may add or remove listeners during the
            // notification without a ConcurrentModificationException.
            for (ForegroundListener listener : new ArrayList<>(listeners)) {
                listener.updateForegroundState();
            }
        }
    }

    public final Observers observers = new Observers();
    /** The resumed fragments, the one shown last. */
    final List<Fragment> fragments = new ArrayList<>();
    FragmentManager fragmentManager;

    public final Fragment getCurrentFragment() {
        // Null when nothing is resumed. If A and then B resume, the list is [A, B] and B is
        // current; pausing B leaves [A] and A is current.
        return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
    }

    final void flush() {
        observers.notifyChanged();
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment f) {
        // Removing first keeps one entry per fragment and moves a fragment that resumes again to
        // the end.
        fragments.remove(f);
        fragments.add(f);
        flush();
    }

    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment f) {
        // A pause of a fragment not in the list notifies no one.
        if (fragments.remove(f)) {
            flush();
        }
    }
}
