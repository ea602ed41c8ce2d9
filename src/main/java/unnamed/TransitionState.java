package unnamed;

import android.animation.Animator;
import android.support.v4.app.Fragment;
import android.support.v4.app.SharedElementCallback;
import android.view.View;

/**
 * Holds a fragment's animation and transition settings.
 */
public final class TransitionState {
	/** Marks a transition that reuses its matching one, as the support fragments do. */
	static final Object USE_DEFAULT_TRANSITION = new Object();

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
	public SharedElementCallback enterCallback;
	public SharedElementCallback exitCallback;
	public Boolean retainedFlag;
	public Boolean hiddenState;

	public TransitionState() {
		enterTransition = null;
		// Return, reenter and shared return transitions start as USE_DEFAULT_TRANSITION,
		// which stands for reusing the matching enter, exit or shared enter transition; null means
		// no transition.
		returnTransition = USE_DEFAULT_TRANSITION;
		exitTransition = null;
		reenterTransition = USE_DEFAULT_TRANSITION;
		sharedEnterTransition = null;
		sharedReturnTransition = USE_DEFAULT_TRANSITION;
		enterCallback = null;
		exitCallback = null;
	}
}
