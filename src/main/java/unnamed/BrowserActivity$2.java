package unnamed;

import android.support.v4.app.Fragment;

final class BrowserActivity$2 extends mk
{

    /**
     * Watches fragment lifecycle callbacks; the listener unregisters itself as soon as its own
     * fragment reaches either callback.
     */
    public final void b(mi manager, Fragment fragment1)
    {
        super.b(manager, fragment1);
        if (fragment == fragment1)
        {
            // Unregistered before onStart so the callback fires only once.
            manager.a(this);
            ((FragmentStartCallback) (fragment1)).onStart();
        }
    }

    public final void c(mi manager, Fragment fragment1)
    {
        super.c(manager, fragment1);
        if (fragment == fragment1)
        {
            manager.a(this);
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
