/*
 * Walks a context's wrapper chain to the first context that is a FragmentTracker. If none is
 * found, it falls back to a shared tracker that ignores every call.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * Finds the activity that keeps track of a screen's fragments.
 */
public final class FragmentTrackerFactory {
    /** Used where no activity tracks fragments: it notes nothing. */
    private static final FragmentTracker NONE = new FragmentTracker() {
        @Override
        public void onFragmentAttached(Dismissable fragment) {
        }

        @Override
        public void onFragmentDetached(Dismissable fragment) {
        }
    };

    private FragmentTrackerFactory() {
    }

    public static FragmentTracker get(Context context) {
        Context c = context;
        while (c != null) {
            if (c instanceof FragmentTracker) {
                return (FragmentTracker) c;
            }
            // A context that is not a wrapper ends the walk. For example, a ContextThemeWrapper
            // around a tracking activity is unwrapped once and the activity is returned. The
            // result is never null.
            c = c instanceof ContextWrapper ? ((ContextWrapper) c).getBaseContext() : null;
        }
        return NONE;
    }
}
