/*
 * Turns a PlacementConfig into an ad provider: it copies the counts, timing, style and size into a
 * new AdPlacement, sets the unit id on it and wraps it with the factory's context.
 */
package unnamed;

import android.content.Context;

/**
 * Makes the app's Yandex native ad providers for placements, each with the placement's key as
 * its ad unit.
 */
final class YandexLoaderFactory {
    private final Context context;

    YandexLoaderFactory(Context context) {
        this.context = context;
    }

    AdLoader2 create(PlacementConfig placement) {
        // The last argument is false for every placement made here.
        AdPlacement host = new AdPlacement(placement.minCount, placement.delayMinutes, placement.displayStyle,
                placement.interval, placement.limit, placement.size, false);
        host.adUnitId = placement.unitId;
        return new YandexNativeAdProvider(context, host);
    }
}
