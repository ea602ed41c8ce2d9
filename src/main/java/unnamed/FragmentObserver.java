package unnamed;

import android.support.v4.app.Fragment;

/**
 * Told when fragments are added to or removed from the stack it watches.
 */
public abstract class FragmentObserver {
    public void onFragmentAdded(Fragment fragment) {
    }

    public void onFragmentRemoved(FragmentOwner manager, Fragment fragment) {
    }
}
