/*
 * Animates views in a staggered sequence using a start-time cursor. Each add first moves the
 * cursor, then animates the view at once with the current duration and start delay. Entering views
 * begin invisible and lowered by the offset; exiting views fade out and rise by the same offset.
 */
package unnamed;

import android.view.View;

/**
 * Runs the enter or exit animation of a step's views one after another. Each view starts a gap
 * after the one before (or at a given time) and fades and slides in or out.
 */
final class TransitionBuilder {
    private static final int DEFAULT_GAP_MS = 50;
    private static final int DEFAULT_DURATION_MS = 400;

    private final boolean entering;
    private final float offset;
    private int duration = DEFAULT_DURATION_MS;
    private int gap = DEFAULT_GAP_MS;
    private int start;

    private TransitionBuilder(ViewHelper step, boolean entering) {
        this.entering = entering;
        // The offset is 24 density-independent pixels converted to pixels, e.g. 72 at density 3;
        // with no view it is 0, so views only fade.
        this.offset = step.view == null ? 0f : 24 * step.view.getResources().getDisplayMetrics().density;
    }

    static TransitionBuilder enter(ViewHelper step, Transition coordinator) {
        return new TransitionBuilder(step, true);
    }

    static TransitionBuilder exit(ViewHelper step, Transition coordinator) {
        return new TransitionBuilder(step, false);
    }

    /** The first view: its duration and its start. */
    TransitionBuilder add(View view, int durationMs, int startMs) {
        duration = durationMs;
        start = startMs;
        animate(view);
        return this;
    }

    /** The next view, the gap after the previous one started. */
    TransitionBuilder add(View view, int gapMs) {
        gap = gapMs;
        // Start times accumulate: add(a, 400, 100), then add(b, 50) and add(c), start b at 150 and
        // c at 200.
        start += gapMs;
        animate(view);
        return this;
    }

    /** The next view, the last gap after the previous one. */
    TransitionBuilder add(View view) {
        return add(view, gap);
    }

    /** The next view at a set time; the gap stays for the views after it. */
    TransitionBuilder addAt(View view, int gapMs, int startMs) {
        gap = gapMs;
        start = startMs;
        animate(view);
        return this;
    }

    private void animate(View view) {
        // A null view is skipped, but the cursor has already moved, so the views after it keep
        // their places.
        if (view == null) {
            return;
        }
        if (entering) {
            view.setAlpha(0f);
            view.setTranslationY(offset);
        }
        view.animate().alpha(entering ? 1f : 0f).translationY(entering ? 0f : -offset)
                .setStartDelay(start).setDuration(duration).start();
    }
}
