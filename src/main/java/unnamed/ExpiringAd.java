/*
 * Native ad item built from a parsed single ad. It carries its tracker URLs, click URL, tag and an
 * absolute expiry in wall-clock milliseconds. The package-private constructor unpacks an AdContent
 * into the private one and normalizes the description. Clicks always open the browser, the ad is
 * never video, and it reports view type 0.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

public final class ExpiringAd extends BaseNativeAd {
    @Nullable
    private final List<String> impressionTrackers;
    @Nullable
    private final List<String> clickTrackers;
    @NonNull
    private final String clickUrl;
    /**
     * An absolute time in System.currentTimeMillis units; SingleAd passes the response's
     * expirationTimestamp unchanged.
     */
    private final long expirationTime;
    /**
     * SingleAd passes the access id here, while the generated hash string becomes the ad id.
     */
    @NonNull
    private final String tag;

    ExpiringAd(@NonNull final AdContent adContent, @Nullable final List<String> impressionTrackers, @Nullable final List<String> clickTrackers, @NonNull final AdRequest adRequest, @NonNull final String tag, @NonNull final String clickUrl, @NonNull final String adId, final long expirationTime, @NonNull final AdRank adRank) {
        // Argument order differs between the two constructors.
        this(adContent.title, TimeUtils.normalize(adContent.description), adContent.smallImageUrl, adContent.largeImageUrl, adContent.iconUrl, adContent.clickable, adContent.callToAction, adId, tag, adRequest, impressionTrackers, clickTrackers, clickUrl, expirationTime, adRank);
    }

    private ExpiringAd(@NonNull final String title, @NonNull final String description, @NonNull final String smallImageUrl, @NonNull final String largeImageUrl, @NonNull final String iconUrl, final boolean clickable, @Nullable final String callToAction, @NonNull final String adId, @NonNull final String tag, @NonNull final AdRequest adRequest, @Nullable final List<String> impressionTrackers, @Nullable final List<String> clickTrackers, @NonNull final String clickUrl, final long expirationTime, @NonNull final AdRank adRank) {
        super(title, description, smallImageUrl, largeImageUrl, iconUrl, adId, clickable, callToAction, adRequest, adRank);
        this.impressionTrackers = impressionTrackers;
        this.clickTrackers = clickTrackers;
        this.clickUrl = clickUrl;
        this.expirationTime = expirationTime;
        this.tag = tag;
    }

    @Override
    public final boolean isExpired() {
        // The comparison is strict: at exactly the expiry time the ad still counts as live, and
        // one millisecond later it has expired. Changes to the wall clock shift this.
        return System.currentTimeMillis() > this.expirationTime;
    }

    @NonNull
    @Override
    public final String getTag() {
        return this.tag;
    }

    @Override
    protected final boolean isVideo() {
        return false;
    }

    @Nullable
    @Override
    protected final List<String> getClickTrackers() {
        // Either tracker list is null only if the constructor got null; SingleAd always passes a
        // list, which may be empty.
        return this.clickTrackers;
    }

    @Nullable
    @Override
    protected final List<String> getImpressionTrackers() {
        return this.impressionTrackers;
    }

    @NonNull
    @Override
    public final ClickAction getClickAction() {
        return ClickAction.BROWSER;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @NonNull
    @Override
    public final String getClickUrl() {
        return this.clickUrl;
    }
}
