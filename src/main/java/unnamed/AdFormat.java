/*
 * Lists the ad formats, each with its wire name, the feature-flag key that enables it and whether
 * it is fullscreen; fromName maps a wire name back to a constant.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

public enum AdFormat
{
    NATIVE("native", "SupportNativeAds"), 
    BANNER_SMALL("banner/small", "SupportSmallBannerAds"), 
    BANNER_MEDIUM("banner/medium", "SupportMediumBannerAds"), 
    INTERSTITIAL("interstitial", "SupportInterstitialAds", true), 
    REWARDED_VIDEO("rewarded_video", "SupportRewardedVideoAds", true);
    
    public static final AdFormat DEFAULT;
    public static final Set<AdFormat> ALL;
    public final String configKey;
    public final boolean fullscreen;
    public final String name;
    
    static {
        // ALL is an unmodifiable view, so callers can iterate it but any add or remove throws
        // UnsupportedOperationException.
        ALL = Collections.unmodifiableSet((Set<? extends AdFormat>)EnumSet.allOf(AdFormat.class));
        DEFAULT = AdFormat.NATIVE;
    }
    
    private AdFormat(final String name, final String configKey) {
        this(name, configKey, false);
    }
    
    private AdFormat(final String name, final String configKey, final boolean fullscreen) {
        this.name = name;
        this.configKey = configKey;
        this.fullscreen = fullscreen;
    }
    
    /**
     * Scans the constants comparing the wire name, not the enum name, so "banner/small" yields
     * BANNER_SMALL while "BANNER_SMALL" throws; null or an empty string returns DEFAULT, NATIVE,
     * without throwing.
     */
    public static AdFormat fromName(final String s) throws IllegalArgumentException {
        if (!TextUtils.isEmpty((CharSequence)s)) {
            final AdFormat[] values = values();
            for (int length = values.length, i = 0; i < length; ++i) {
                final AdFormat adFormat = values[i];
                if (adFormat.name.equals(s)) {
                    return adFormat;
                }
            }
            throw new IllegalArgumentException("unknown ad format: " + s);
        }
        return AdFormat.DEFAULT;
    }
}
