/*
 * Runnable that shows its hint on the activity when it runs, unless the activity is finishing by
 * then.
 */
package unnamed;

/**
 * Shows a hint once the root view is laid out; a hint that can no longer show is dropped.
 */
final class ShowHintRunnable implements Runnable {
    private final BrowserActivity activity;
    private final Hint hint;

    ShowHintRunnable(BrowserActivity activity, Hint hint) {
        this.activity = activity;
        this.hint = hint;
    }

    @Override
    public void run() {
        // Checked at run time, since the activity may have begun finishing after this was posted.
        if (!activity.isFinishing()) {
            hint.show(activity);
        }
    }
}
