/*
 * Keeps the current size bounds and a set of ad ids that were already taken. The bounds come from
 * the ad config through the injected readers, so the same class can hold either limit. Duplicate
 * checks compare an ad's id against the set, which only grows.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Bounds the size of requested ads from the ad config (through the given readers, so one class
 * serves the minimum and the maximum bound) and refuses ads that were already taken or loaded.
 */
public final class RequestFilter implements AdStats, ConfigListener {
    public int width;
    public int height;
    private final Clock dispatcher;
    private final WidthReader widthReader;
    private final HeightReader heightReader;
    private final Set<String> seenAdIds = new HashSet<>();

    public RequestFilter(int width, int height, Clock dispatcher, WidthReader widthReader,
            HeightReader heightReader) {
        this.width = width;
        this.height = height;
        this.dispatcher = dispatcher;
        this.widthReader = widthReader;
        this.heightReader = heightReader;
    }

    /** Takes the bounds of a new config; a config without sizes leaves them at 0. */
    public final void onConfigChanged(AdsConfig config) {
        // A null config, or one whose sizes are null, sets both bounds to 0; config.settings must
        // not be null when config is not.
        SizeConfig sizes = config != null ? config.settings.sizes : null;
        this.width = sizes != null ? widthReader.read(sizes) : 0;
        this.height = sizes != null ? heightReader.read(sizes) : 0;
    }

    public final boolean isDuplicate(AdItem ad) {
        // An ad with no id is never a duplicate and is never recorded, so it always passes.
        return ad.adId != null && seenAdIds.contains(ad.adId);
    }

    /**
     * Stops at the first duplicate; an empty list gives false.
     */
    public final boolean containsDuplicates(List<AdItem> ads) {
        for (AdItem ad : ads) {
            if (isDuplicate(ad)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Registering the same id twice does no harm, since the set keeps one copy.
     */
    public final void register(List<AdItem> ads) {
        for (AdItem ad : ads) {
            onAdTaken(ad);
        }
    }

    @Override
    public final void onAdTaken(AdItem ad) {
        if (ad.adId != null) {
            seenAdIds.add(ad.adId);
        }
    }
}
