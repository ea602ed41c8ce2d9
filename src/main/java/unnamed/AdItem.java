/*
 * Holds one loaded ad's display data together with its provider config, load time, rank and a
 * random UUID. Expiry is the load time plus the config's TTL minus a five-minute margin, and
 * fullscreen subclasses also expire as soon as they have no activity. Equality and hashing use the
 * ad id, unit id, provider, format and UUID, so two loads of the same creative are distinct items.
 * The fingerprint, by contrast, hashes only the visible content of native ads and is cached after
 * the first call.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class AdItem {
    /**
     * With a 60-minute TTL, an ad loaded at time t expires at t plus 55 minutes.
     */
    public static final long EXPIRY_MARGIN_MS = TimeUnit.MINUTES.toMillis(5);

    /**
     * SimpleDateFormat is not thread-safe, and this single instance is shared by describe across
     * all items.
     */
    private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("mm:ss.SSS");
    public final String title;
    public final String description;
    public final String smallImageUrl;
    public final String largeImageUrl;
    public final String iconUrl;
    public final String callToAction;
    public final String adId;
    public final AdProviderConfig placement;
    public final long loadTime;
    public final AdRank origin;
    private final String uuid;
    private final Clock clock;
    /**
     * Set by markUsed. Package code such as AdCache.findReplacement reads it directly.
     */
    boolean used;
    /**
     * Null means not computed yet. Non-native ads compute null, so for them computeFingerprint
     * runs again on every call.
     */
    private Integer fingerprint;
    /**
     * Zero means not computed yet. An item whose real hash is zero recomputes it each time, with
     * the same result.
     */
    private int hashCache;

    protected AdItem(String title, String description, String smallImageUrl, String largeImageUrl,
            String callToAction, String adId, String iconUrl,
            AdProviderConfig placement) {
        // The rank comes from the placement itself. The load time comes from a new DefaultClock
        // through the constructor that reads the clock.
        this(title, description, smallImageUrl, largeImageUrl, callToAction, adId, iconUrl,
                UUID.randomUUID().toString(), placement.rank, new DefaultClock(), placement);
    }

    protected AdItem(String title, String description, String smallImageUrl, String largeImageUrl,
            String callToAction, String adId, String iconUrl, AdRank adRank, AdProviderConfig placement) {
        this(title, description, smallImageUrl, largeImageUrl, callToAction, adId, iconUrl,
                UUID.randomUUID().toString(), adRank, new DefaultClock(), placement);
    }

    private AdItem(String title, String description, String smallImageUrl, String largeImageUrl,
            String callToAction, String adId, String iconUrl, String uuid, long loadTime,
            AdRank adRank, Clock clock, AdProviderConfig placement) {
        this.title = title;
        this.description = description;
        this.smallImageUrl = smallImageUrl;
        this.largeImageUrl = largeImageUrl;
        this.callToAction = callToAction;
        this.adId = adId;
        this.iconUrl = iconUrl;
        this.uuid = uuid;
        this.loadTime = loadTime;
        this.origin = adRank;
        this.clock = clock;
        this.placement = placement;
    }

    private AdItem(String title, String description, String smallImageUrl, String largeImageUrl,
            String callToAction, String adId, String iconUrl, String uuid, AdRank adRank, Clock clock,
            AdProviderConfig placement) {
        // loadTime is clock.now() at construction, so the TTL counts from when the object is
        // created.
        this(title, description, smallImageUrl, largeImageUrl, callToAction, adId, iconUrl, uuid,
                clock.now(), adRank, clock, placement);
    }

    public final Integer getFingerprint() {
        if (this.fingerprint == null) {
            this.fingerprint = this.computeFingerprint();
        }
        return this.fingerprint;
    }

    public final String getImageUrl(AdSize size) {
        return size == AdSize.SMALL ? this.smallImageUrl : this.largeImageUrl;
    }

    // Only native ads have a fingerprint.
    protected Integer computeFingerprint() {
        if (this.placement.format != AdFormat.NATIVE) {
            return null;
        } else {
            // Title and description must be non-null here, while a missing image URL contributes
            // zero.
            int result = this.title.hashCode();
            result = 31 * result + this.description.hashCode();
            result = 31 * result + (this.smallImageUrl != null ? this.smallImageUrl.hashCode() : 0);
            result = 31 * result + (this.largeImageUrl != null ? this.largeImageUrl.hashCode() : 0);
            return result;
        }
    }

    public boolean hasImage(AdSize size) {
        return this.getImageUrl(size) != null;
    }

    public final void report() {
        ServiceLocator.getAdsManager().requestAd(this);
    }

    public final String describe() {
        long now = this.clock.now();
        String expiry =
                this.isExpired() ? "expired" : "expires in " +
                        TIME_FORMAT.format(new Date(this.getExpiryTime() - now));
        return "Title='" + this.title + "'; ad_id='" + this.adId + "'; "
                + this.origin + "; " + expiry + "; fingerprint=" + this.getFingerprint() + "; placement={" +
                this.placement.describe() + "}";
    }

    // The ad counts as expired a safety margin before the placement's TTL runs out.
    public final long getExpiryTime() {
        return this.loadTime + TimeUnit.MINUTES.toMillis(this.placement.ttlMinutes) - EXPIRY_MARGIN_MS;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null || this.getClass() != o.getClass()) {
            return false;
        } else {
            AdItem other = (AdItem) o;
            // Because the UUID is compared, only the same load of an ad is equal. The exact class
            // check keeps different subclasses from ever matching.
            return TextUtils.equals(this.adId, other.adId)
                    && TextUtils.equals(this.placement.unitId, other.placement.unitId)
                    && this.placement.provider == other.placement.provider
                    && this.placement.format == other.placement.format
                    && TextUtils.equals(this.uuid, other.uuid);
        }
    }

    public boolean isExpired() {
        // && binds tighter than ||, so a fullscreen item with no activity is expired at once, and
        // any item expires once the clock reaches its expiry time.
        return this.isFullscreen() && this.getActivity() == null || this.clock.now() >= this.getExpiryTime();
    }

    public void markUsed() {
        this.used = true;
    }

    protected boolean isClickable() {
        return false;
    }

    @Override
    public int hashCode() {
        if (this.hashCache == 0) {
            // These are the same five fields that equals compares, which keeps equal items hashing
            // alike.
            this.hashCache = Arrays.hashCode(new Object[]{this.adId, this.placement.unitId, this.placement.provider,
                    this.placement.format, this.uuid});
        }
        return this.hashCache;
    }

    protected boolean isVideo() {
        return false;
    }

    protected boolean isNative() {
        return false;
    }

    /**
     * These defaults describe a plain item. isExpired depends on isFullscreen and getActivity, so
     * a subclass that overrides one should override the other too.
     */
    protected boolean isFullscreen() {
        return false;
    }

    protected Activity getActivity() {
        return null;
    }

    public String getTag() {
        return null;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
