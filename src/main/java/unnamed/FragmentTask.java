/*
 * Holds one fragment, fixed at construction, for whatever later shows it.
 */
package unnamed;

import android.support.v4.app.Fragment;

/**
 * A fragment waiting to be shown.
 */
public class FragmentTask {
    public final Fragment fragment;

    public FragmentTask(Fragment fragment) {
        this.fragment = fragment;
    }
}
