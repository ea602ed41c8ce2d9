/*
 * The factories fix the text and a length in milliseconds, which maps to the platform's short or
 * long toast. show builds a new platform Toast on every call. It keeps that toast in a static
 * field so that the next show with replace set can cancel it. setAction returns this, so it can be
 * chained after a factory.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * A toast message with an optional action, shown on demand.
 */
public final class Toaster {
    /**
     * The last toast shown by any instance, shared by all of them.
     */
    private static Toast current;

    private final Context context;
    public CharSequence message;
    private final int duration;
    public int actionId;
    public int actionIcon;
    public UndoCallback action;

    private Toaster(Context context, CharSequence message, int durationMs) {
        this.context = context;
        this.message = message;
        // There are only two lengths: above 2000 ms is long, anything else is short. So 2000 gives
        // short and 3500 gives long.
        this.duration = durationMs > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
    }

    public static Toaster make(Context context, CharSequence message, int durationMs) {
        return new Toaster(context, message, durationMs);
    }

    public static Toaster make(Context context, String message) {
        // 2000 ms, so short.
        return new Toaster(context, message, 2000);
    }

    public static Toaster make(Context context, int messageId, int durationMs) {
        return new Toaster(context, context.getText(messageId), durationMs);
    }

    public static Toaster makeText(Context context, int messageId) {
        return new Toaster(context, context.getText(messageId), 2000);
    }

    public static Toaster create(Context context, String message) {
        // 3500 ms, so long.
        return new Toaster(context, message, 3500);
    }

    /** The action offered with the message: a view id, its icon and what it does. */
    public Toaster setAction(int id, int icon, UndoCallback callback) {
        this.actionId = id;
        this.actionIcon = icon;
        this.action = callback;
        return this;
    }

    /** Shows the message; with replace set, a toast still on screen goes first. */
    public void show(boolean replace) {
        // Without replace, a toast still on screen is not cancelled. current still moves to the
        // new toast, so the old one can no longer be cancelled from here.
        if (replace && current != null) {
            current.cancel();
        }
        current = Toast.makeText(context, message, duration);
        current.show();
    }
}
