package unnamed;

import android.animation.Animator;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Holds a fragment's animation and transition settings.
 */
public final class TransitionState {

	public int enterAnimation;
	public int exitAnimation;
	public int popEnterAnimation;
	public int popExitAnimation;
	public Animator animator;
	public boolean isReady;
	public boolean hasSharedElements;
	public View view;
	public TransitionListener listener;
	public Object enterTransition;
	public Object returnTransition;
	public Object exitTransition;
	public Object reenterTransition;
	public Object sharedEnterTransition;
	public Object sharedReturnTransition;
	public TransitionCallback enterCallback;
	public TransitionCallback exitCallback;
	public Boolean retainedFlag;
	public Boolean hiddenState;

	public TransitionState() {
		enterTransition = null;
		// Return, reenter and shared return transitions start as Fragment.USE_DEFAULT_TRANSITION,
		// which stands for reusing the matching enter, exit or shared enter transition; null means
		// no transition.
		returnTransition = Fragment.USE_DEFAULT_TRANSITION;
		exitTransition = null;
		reenterTransition = Fragment.USE_DEFAULT_TRANSITION;
		sharedEnterTransition = null;
		sharedReturnTransition = Fragment.USE_DEFAULT_TRANSITION;
		enterCallback = null;
		exitCallback = null;
	}
}
