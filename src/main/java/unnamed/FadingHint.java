/*
 * Flashes a hint view holding an icon and a label: it fades in, holds for 400, then fades out over
 * 100 and is removed from layout.
 */
package unnamed;

import android.view.View;

import com.opera.android.custom_views.StylingTextView;

public final class FadingHint {
	final View view;
	private final StylingTextView label;

	/**
	 * Starts gone and fully transparent so the first fade-in begins from zero.
	 */
	public FadingHint(View parent) {
		view = parent;
		view.setVisibility(View.GONE);
		view.setAlpha(0f);
		label = (StylingTextView) parent.findViewById(R.id.playback_hint_label);
	}

	public final void showMessage(int res, int labelRes) {
		label.setText(NumberFormats.format(labelRes));
		label.setDrawables(IconLoader.load(view.getContext(), res), null, true);
		int duration;
		// A hint already showing fades in only the rest of the way: alpha 0.6 gives (1 - 0.6) *
		// 100 = 40.
		if (view.getVisibility() != View.VISIBLE)
			duration = 100;
		else
			duration = (int)((1f - view.getAlpha()) * 100f);

		view.setVisibility(View.VISIBLE);
		view.animate()
			.alpha(1f)
			.setStartDelay(0L)
			.setDuration(duration)
			.withEndAction(new Runnable() {
				@Override
				public final void run() {
					view.animate().alpha(0f)
						.setStartDelay(400L)
						.setDuration(100L)
						.withEndAction(new Runnable() {
							@Override
							public final void run() {
								view.setVisibility(View.GONE);
							}
						}).start();
				}
			}).start();
	}
}
