/*
 * Turns the fragment manager's lifecycle callbacks into two simpler hooks. An attach becomes
 * onFragmentAdded and a detach becomes onFragmentRemoved. Both hooks do nothing by default, so
 * subclasses override only what they need.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Told when fragments are added to or removed from the fragment manager it is registered with.
 */
public abstract class FragmentObserver extends FragmentManager.FragmentLifecycleCallbacks {
    public void onFragmentAdded(Fragment fragment) {
    }

    /** The owner is null when the fragment manager reports the removal. */
    public void onFragmentRemoved(FragmentOwner owner, Fragment fragment) {
    }

    @Override
    public void onFragmentAttached(FragmentManager manager, Fragment fragment, Context context) {
        onFragmentAdded(fragment);
    }

    @Override
    public void onFragmentDetached(FragmentManager manager, Fragment fragment) {
        onFragmentRemoved(null, fragment);
    }
}
