/*
 * A fragment base that sends every dismissal through one guarded path and reports attach and
 * detach to a FragmentTracker. tryDismiss calls onDismissRequested, which calls dismiss. dismiss
 * acts at most once per attachment and pops the back stack through dismissDialog, which subclasses
 * can replace.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public abstract class BaseFragment extends Fragment implements Dismissable {
    private FragmentListener fragmentCallbacks;
    private FragmentTracker fragmentTracker;
    /** Set once dismissal has started; cleared again on attach. */
    public boolean attached;

    /**
     * Pops the top back-stack entry synchronously; a subclass overrides this to dismiss some other
     * way.
     */
    public void dismissDialog(FragmentManager fragmentManager) {
        fragmentManager.popBackStackImmediate();
    }

    public void onDismissRequested(boolean userRequested) {
        dismiss();
    }

    @Override
    public final boolean tryDismiss() {
        onDismissRequested(true);
        return true;
    }

    @Override
    public boolean canDismiss() {
        return true;
    }

    public void dismiss() {
        if (!attached) {
            // The flag is set even when the checks below skip the pop, so further dismiss calls do
            // nothing until onAttach clears it.
            attached = true;
            FragmentManager fragmentManager = getFragmentManager();
            // The fragment manager is skipped while the fragment is already removing, when there
            // is no manager, or when the manager's state is already saved.
            if (!isRemoving() && fragmentManager != null && !fragmentManager.isStateSaved()) {
                // popBackStackImmediate throws IllegalStateException once the manager's state is
                // saved, which is why that case is checked before getting here.
                dismissDialog(fragmentManager);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.attached = false;
        // The tracker is looked up once per instance and reused. onDetach depends on it having
        // been set here.
        if (this.fragmentTracker == null) {
            this.fragmentTracker = FragmentTrackerFactory.get(this.getContext());
        }
        this.fragmentTracker.onFragmentAttached(this);
    }

    @Override
    public void onDestroyView() {
        if (this.fragmentCallbacks != null) {
            this.fragmentCallbacks = null;
        }
        FavoriteRefresher.reset(this.getActivity().getWindow());
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        this.fragmentTracker.onFragmentDetached(this);
        super.onDetach();
    }
}
