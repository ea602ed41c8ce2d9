/*
 * Builds a plain-text send intent with the title as subject and the URL as body. It starts the
 * intent through a system chooser titled with the page title, so the user picks the receiving app
 * each time.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Shares a page, title and URL, through the apps that take text.
 */
final class ShareDialog {
    private final Context context;
    private final String title;
    private final String url;

    ShareDialog(Context context, String title, String url) {
        this.context = context;
        this.title = title;
        this.url = url;
    }

    final void show() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, url);
        context.startActivity(Intent.createChooser(intent, title));
    }
}
