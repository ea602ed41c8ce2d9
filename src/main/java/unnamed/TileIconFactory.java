/*
 * create, getLabel and forUrl all return the same thing. The label is the upper-cased first
 * character of the display host, or empty when the host is null or empty.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

/**
 * The text of a site's tile: the first letter of its host (without "www.").
 */
public final class TileIconFactory {
    public final String label;

    private TileIconFactory(String label) {
        this.label = label;
    }

    public static TileIconFactory create(Context context, String url) {
        return forUrl(context, url);
    }

    public static TileIconFactory getLabel(Context context, String url) {
        return forUrl(context, url);
    }

    public static TileIconFactory forUrl(Context context, String url) {
        String host = StringUtils.getDisplayHost(url);
        // The character is upper-cased in the device locale, so a host of "example.com" gives "E".
        String label = TextUtils.isEmpty(host) ? "" : host.substring(0, 1).toUpperCase(Locale.getDefault());
        return new TileIconFactory(label);
    }
}
