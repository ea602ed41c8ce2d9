package unnamed;

import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Base class for the animation helpers of a fragment
 */
abstract class ViewHelper {
	/**
	 * Captured once, so a helper created before the fragment has a view holds null, and findView
	 * would then throw.
	 */
	public final View view;

	/**
	 * Create a new view helper from a given fragment
	 *
	 * @param fragment The fragment to operate on
	 */
	public ViewHelper(Fragment fragment) {
		view = fragment.getView();
	}

	/**
	 * Find a view by id in the fragment's view
	 *
	 * @param id The id of the view to find
	 * @return A view if found, null otherwise
	 */
	final View findView(int id) {
		// Searches only within the fragment's root view captured at construction.
		return view.findViewById(id);
	}

	/**
	 * Put the views back into their resting state
	 */
	abstract void reset();

	/**
	 * Start running an 'enter' animation
	 *
	 * @param coordinator The transition to run the animation on
	 */
	abstract void enter(Transition coordinator);

	/**
	 * Start running an 'exit' animation
	 *
	 * @param coordinator The transition to run the animation on
	 */
	abstract void exit(Transition coordinator);
}
