/*
 * A snackbar carries its message, duration, action text id, style and result listener. make ties
 * it to the activity's queue, and show hands it to that queue, dismissing the current snackbar
 * first when asked.
 */
package unnamed;

/**
 * A short message at the bottom of the screen, with an optional action.
 */
public final class Snackbar {
    /** How long a snackbar stays when no duration is given. */
    static final int DEFAULT_DURATION_MS = 4000;

    final CharSequence message;
    final int durationMs;
    final int actionText;
    final SnackbarStyle style;
    final ResultListener listener;
    private SnackbarQueue queue;

    Snackbar(CharSequence message, int durationMs, int actionText, SnackbarStyle style, ResultListener listener) {
        this.message = message;
        // A duration of 0 or less means the default, so 0 becomes 4000 ms while 2500 stays 2500.
        this.durationMs = durationMs > 0 ? durationMs : DEFAULT_DURATION_MS;
        this.actionText = actionText;
        this.style = style;
        this.listener = listener;
    }

    /**
     * A plain snackbar with a message and no action, for the activity's queue.
     */
    static Snackbar make(BrowserActivity activity, int messageId) {
        // Only snackbars made here get a queue. show relies on the queue set here.
        Snackbar snackbar = new Snackbar(activity.getString(messageId), 0, 0, SnackbarStyle.NORMAL, null);
        snackbar.queue = activity.snackbarQueue;
        return snackbar;
    }

    /**
     * @param replace whether the snackbar on screen makes room for this one at once
     */
    public CharSequence getMessage() {
        return message;
    }

    public int getDurationMs() {
        return durationMs;
    }

    public int getActionText() {
        return actionText;
    }

    public ResultListener getListener() {
        return listener;
    }

    final void show(boolean replace) {
        if (replace) {
            // The shown snackbar is dismissed with the DISMISSED code before this one is handed to
            // the queue.
            queue.dismissCurrent(ResultCodes.DISMISSED);
        }
        queue.enqueue(this);
    }
}
