/*
 * One-shot lifecycle listener for a single fragment. When that fragment starts, it unregisters
 * itself and calls onActivated on the fragment. If the fragment detaches first, it only
 * unregisters, so it never fires twice or stays registered.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

final class BrowserActivity$2 extends FragmentManager.FragmentLifecycleCallbacks
{

    public final void onFragmentStarted(FragmentManager manager, Fragment fragment1)
    {
        super.onFragmentStarted(manager, fragment1);
        if (fragment == fragment1)
        {
            manager.unregisterFragmentLifecycleCallbacks(this);
            ((ActivatableFragment) fragment1).onActivated();
        }
    }

    public final void onFragmentDetached(FragmentManager manager, Fragment fragment1)
    {
        super.onFragmentDetached(manager, fragment1);
        if (fragment == fragment1)
        {
            manager.unregisterFragmentLifecycleCallbacks(this);
        }
    }
	
	BrowserActivity$2(BrowserActivity browseractivity, Fragment fragment1)
    {
        activity = browseractivity;
        fragment = fragment1;
    }

	final BrowserActivity activity;
	final Fragment fragment;
}
