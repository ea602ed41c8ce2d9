package unnamed;

/**
 * Tracks attach / detach state of fragment dismissables.
 */
public interface FragmentTracker {

	/** Inform the tracker that a dismissable is attached to activity */
	void onFragmentAttached(Dismissable fragment);

	/** Inform the tracker that a dismissable is no longer attached to activity */
	void onFragmentDetached(Dismissable fragment);
}
