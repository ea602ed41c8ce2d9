/*
 * Grid-shaped ad holding a row count, a column count and its cell ads, each parsed as a SingleAd
 * with the response's shared expiry.
 */
package unnamed;

import android.support.annotation.NonNull;

import org.json.JSONArray;
import org.json.JSONException;

final class GridAd extends BaseAd {
    private final int rowCount;
    private final int columnCount;
    @NonNull
    private final SingleAd[] ads;

    GridAd(final int rowCount, final int columnCount, @NonNull final SingleAd[] ads) {
        this.rowCount = rowCount;
        this.columnCount = columnCount;
        this.ads = ads;
    }

    @NonNull
    static SingleAd[] parseAds(@NonNull final JSONArray jsonArray, final long n) throws JSONException {
        final int length = jsonArray.length();
        final SingleAd[] array = new SingleAd[length];
        // Cells are parsed in array order. One malformed cell throws JSONException and fails the
        // whole grid, and with it the entire response.
        for (int i = 0; i < length; ++i) {
            (array)[i] = SingleAd.fromJson(jsonArray.getJSONObject(i), n);
        }
        return array;
    }

    @NonNull
    @Override
    public final AdItem toAdItem(@NonNull final AdRequest adRequest, @NonNull final String s, final int i) {
        // Grids cannot become items; AdResponseParser catches this and leaves them out.
        throw new UnsupportedOperationException();
    }
}
