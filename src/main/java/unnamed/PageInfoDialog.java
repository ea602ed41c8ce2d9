/*
 * The caller only needs to call show, since the constructor does all the setup.
 */
package unnamed;

import android.content.Context;

/**
 * Shows a page's title, address and content type.
 */
final class PageInfoDialog extends OperaDialog {
    PageInfoDialog(Context context, String title, String url, String contentType) {
        super(context);
        setTitle(title);
        StringBuilder message = new StringBuilder(url);
        // The content type follows a blank line only when it is non-empty, giving the URL, then
        // "\n\n", then for example "text/html". Otherwise the message is the URL alone.
        if (!contentType.isEmpty()) {
            message.append("\n\n").append(contentType);
        }
        setMessage(message);
        setPositiveButton(android.R.string.ok, null);
    }
}
