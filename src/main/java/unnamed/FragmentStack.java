package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.opera.android.R;
import java.util.LinkedList;

/**
 * Class to handle the fragment stack in the main activity
 */
public final class FragmentStack {
	public final LinkedList<Fragment> fragments = new LinkedList<>();

	public final FragmentManager manager;

	public final int containerId;

	Transition transition;
	/**
	 * Set by setTransition. The first layout pass after that starts the transition, and any later
	 * bounds change cancels it.
	 */
	boolean awaitingLayout;

	/**
	 * Create a fragment stack with the given fragment
	 *
	 * @param activity The activity this fragment stack belongs to
	 * @param fragment The initial fragment
	 */
	public FragmentStack(final FragmentActivity activity, Fragment fragment) {
		manager = activity.getSupportFragmentManager();
		containerId = R.id.fragment_container;
		FragmentTransaction transaction = manager.beginTransaction();
		transaction.add(R.id.fragment_container, fragment);
		transaction.commitAllowingStateLoss();
		// push adds at the head, so peek returns the top fragment.
		fragments.push(fragment);

		activity.findViewById(R.id.fragment_container).addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			@Override
			public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
				// Layout changes matter only while a transition is running.
				if (transition != null) {
					if (awaitingLayout) {
						awaitingLayout = false;
						transition.onLayout();
					} else if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
						cancelTransition();
					}
				}
			}
		});
	}

	/**
	 * Gets the tag for a fragment with the given index
	 *
	 * @param index The index of the fragment to get the tag for
	 * @return A string with the tag
	 */
	public static String tag(int index) {
		return "f" + index;
	}

	/**
	 * Create a fragment stack with fragments restored from a bundle
	 *
	 * @param activity The activity this fragment stack belongs to
	 * @param bundle   Bundle saved from previous instance
	 */
	public FragmentStack(final FragmentActivity activity, Bundle bundle) {
		manager = activity.getSupportFragmentManager();
		containerId = R.id.fragment_container;
		restore(bundle);

		activity.findViewById(R.id.fragment_container).addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			@Override
			public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
				if (transition != null) {
					if (awaitingLayout) {
						awaitingLayout = false;
						transition.onLayout();
					} else if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
						cancelTransition();
					}
				}
			}
		});
	}

	/**
	 * Restore fragments from a bundle, hiding all but the first
	 *
	 * @param state The bundle with saved fragments
	 */
	private void restore(Bundle state) {
		int i = 0;
		FragmentTransaction transaction = manager.beginTransaction();
		boolean top = false;

		while (true) {
			// Tags start at f1, matching the numbering used when saving. Restoring stops at the
			// first missing tag.
			Fragment fragment = manager.getFragment(state, tag(++i));
			if (fragment == null) {
				break;
			}
			fragments.add(fragment);
			// The first restored fragment is the top one and stays visible; every one after it is
			// hidden.
			if (top) {
				transaction.hide(fragment);
			} else {
				top = true;
			}
		}

		transaction.commit();
	}

	/**
	 * Cancel a fragment transition if necessary
	 */
	public final void cancelTransition() {
		if (transition != null) {
			transition.cancel(true);
		}
	}

	/**
	 * Swap out fragments
	 *
	 * @param current    The current fragment
	 * @param previous   The previous fragment
	 * @param transition The transition to use
	 * @param onDone     Callback to be executed when the transition has finished
	 */
	public final void swap(Fragment current, final Fragment previous, final Transition transition, final Runnable onDone) {
		setTransition(transition);

		// The new fragment is added to the container before the transition starts, so both
		// fragments are attached while it runs.
		commit(manager.beginTransaction().add(containerId, current));
		transition.start(current, previous, new Runnable() {
			@Override
			public final void run() {
				// The field is cleared only if no newer transition has replaced it in the
				// meantime.
				if (FragmentStack.this.transition == transition) {
					FragmentStack.this.transition = null;
				}

				onDone.run();
			}
		});
	}

	/**
	 * Push a fragment onto the stack
	 *
	 * @param fragment   The fragment to push
	 * @param transition The transition to use
	 */
	public final void push(final Fragment fragment, final Transition transition) {
		// The previous top is read before the new fragment is pushed, and is hidden once the
		// transition ends.
		final Fragment previous = fragments.peek();
		fragments.push(fragment);
		FragmentStack.this.swap(fragment, previous, transition, new Runnable() {
			@Override
			public final void run() {
				commit(manager.beginTransaction().hide(previous));
			}
		});
	}

	/**
	 * Set the transition that will apply on next commit
	 *
	 * @param transition The transition to apply
	 */
	public final void setTransition(Transition transition) {
		if (this.transition != null) {
			// Starting a new transition always cancels the running one.
			this.transition.cancel(true);
		}
		awaitingLayout = true;
		this.transition = transition;
	}

	/**
	 * Commit a fragment transaction and execute it, unless the fragment manager's state is
	 * already saved
	 *
	 * @param transaction The transaction to commit
	 */
	public final void commit(FragmentTransaction transaction) {
		// Once the state is saved the transaction is dropped, not queued.
		if (!manager.isStateSaved()) {
			transaction.commitAllowingStateLoss();
			manager.executePendingTransactions();
		}
	}

	/**
	 * Get the currently visible fragment
	 *
	 * @return The visible fragment
	 */
	public final Fragment top() {
		return fragments.peek();
	}
}
