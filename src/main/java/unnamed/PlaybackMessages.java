/*
 * Shows the given text as a long toast, and only that text decides what the user sees.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Tells the user that a media file can't be played here.
 */
final class PlaybackMessages {
    private PlaybackMessages() {
    }

    static void show(Context context, ThemeConfig type, PlaybackSource source, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
