/*
 * A non-instantiable class whose one action hands the URL to ClipboardUtils.
 */
package unnamed;

/**
 * What can be done with a link outside a page.
 */
public final class LinkActions {
    private LinkActions() {
    }

    /** Copies the link to the clipboard. */
    public static void handle(String url) {
        ClipboardUtils.copyToClipboard(url);
    }
}
