package unnamed;

import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Animation step used for transitions to and from the personalized ads screen, which also
 * animates a content view
 */
final class ViewStep extends AnimationStep {
	public final View contentView;

	/**
	 * Creates a new view step
	 *
	 * @param fragment The fragment whose views are animated
	 */
	ViewStep(Fragment fragment) {
		super(fragment);

		// Looked up once at construction, so the fragment's layout must already contain
		// R.id.content; otherwise this field stays null.
		contentView = findView(R.id.content);
	}

	@Override
	final void reset() {
		super.reset();

		TransitionUtils.resetView(contentView);
	}

	@Override
	final void enter(Transition coordinator) {
		// The content view gets a zero gap, so it starts together with the fourth view; the fifth
		// view then follows on the builder's default timing.
		TransitionBuilder.enter(this, coordinator)
				.add(firstView, 600, 350)
				.add(secondView, 50)
				.add(thirdView, 50)
				.add(fourthView, 50)
				.add(contentView, 0)
				.add(fifthView);
	}

	@Override
	final void exit(Transition coordinator) {
		// Exit uses explicit start times: the fourth and content views both start at 800, and the
		// fifth at 850.
		TransitionBuilder.exit(this, coordinator)
				.add(firstView, 650, 0)
				.addAt(secondView, 50, 700)
				.addAt(thirdView, 50, 750)
				.addAt(fourthView, 50, 800)
				.addAt(contentView, 0, 800)
				.addAt(fifthView, 50, 850);
	}
}
