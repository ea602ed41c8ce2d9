/*
 * The host's hashCode indexes an eight-colour palette, so the same host always gets the same
 * colour. color and backgroundColor are always equal.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

/**
 * The colour of a site's tile, picked from a fixed palette by its host, so a site keeps its
 * colour.
 */
public final class TileIconParams {
    private static final int[] PALETTE = {
            Color.rgb(0xd3, 0x2f, 0x2f), Color.rgb(0x19, 0x76, 0xd2), Color.rgb(0x38, 0x8e, 0x3c),
            Color.rgb(0xf5, 0x7c, 0x00), Color.rgb(0x7b, 0x1f, 0xa2), Color.rgb(0x00, 0x79, 0x6b),
            Color.rgb(0x5d, 0x40, 0x37), Color.rgb(0x45, 0x5a, 0x64),
    };

    public final int color;
    public final int backgroundColor;

    public TileIconParams(Context context, String url) {
        String host = StringUtils.getDisplayHost(url);
        // A null host counts as hash 0, so it gets the first palette colour.
        int hash = host == null ? 0 : host.hashCode();
        // Masking the sign bit keeps the index non-negative: a hash of -9 becomes 2147483639, and
        // 2147483639 % 8 is 7.
        this.color = PALETTE[(hash & 0x7fffffff) % PALETTE.length];
        this.backgroundColor = color;
    }
}
