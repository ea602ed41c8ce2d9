/*
 * Maps each ad source id to its provider and carries what the enabled check needs: the feature
 * flag name, an audience rule and the minimum Android SDK. fromSource rejects the listed blocked
 * sources with UnsupportedSourceException before matching, and throws IllegalArgumentException for
 * any other unknown id, null included.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * Ad providers, each with its source id, its enabling flag, its cache lifetime in minutes, its SDK
 * type, an audience rule and a minimum Android SDK.
 */
public enum AdProvider2
{
    /**
     * FACEBOOK_RTB checks the same flag name as ADMOB, so one toggle governs both; it is enabled
     * only when the check is called with flagged true.
     */
    FACEBOOK_RTB("facebook-rtb", "SupportAdMobAds", 60, CategoryType.VALUE_0 /* FACEBOOK_RTB */, ProviderCondition.ONLY_FLAGGED), 
    FACEBOOK("facebook", "SupportFacebookAds", 60, CategoryType.VALUE_1 /* FACEBOOK */), 
    ADMOB("admob", "SupportAdMobAds", CategoryType.VALUE_2 /* ADMOB */), 
    YANDEX("yandex", "SupportYandexAds", CategoryType.VALUE_3 /* YANDEX */), 
    MOBVISTA("mobvista", "SupportMobvistaAds", CategoryType.VALUE_4 /* MOBVISTA */), 
    MYTARGET("mytarget", "SupportMyTargetAds", CategoryType.VALUE_5 /* MYTARGET */), 
    BAIDU("baidu", "SupportBaiduAds", CategoryType.VALUE_6 /* BAIDU */), 
    ADX("adx", "SupportAdxAds", CategoryType.VALUE_7 /* ADX */), 
    /**
     * GOOGLE_TAG is the only provider with a minimum SDK above zero, 21, and is enabled only when
     * flagged is false; every other constant has minSdk 0.
     */
    GOOGLE_TAG("googleTag", "SupportGoogleTagAds", 15, CategoryType.VALUE_8 /* GOOGLE_TAG */, ProviderCondition.ONLY_UNFLAGGED, 21), 
    GB_ONLINE("sdkGb", "SupportGbOnlineAds", 15, CategoryType.VALUE_9 /* GB_ONLINE */), 
    GB("operaGb", "SupportOperaGbAds", 15, CategoryType.VALUE_10 /* GB */, ProviderCondition.ONLY_FLAGGED);

    public static final Set<AdProvider2> ALL;
    public static final List<String> BLOCKED_SOURCES;
    final int audience;
    public final int cacheMinutes;
    final int minSdk;
    public final String source;
    public final CategoryType sdkType;
    public final String flagName;

    static {
        ALL = Collections.unmodifiableSet(EnumSet.allOf(AdProvider2.class));
        BLOCKED_SOURCES = Arrays.asList("parbat", "batmobi", "mopub");
    }

    private AdProvider2(final String source, final String flagName, final int cacheMinutes, final CategoryType sdkType) {
        // The four-argument form uses ProviderCondition.ANY, which the enabled check does not
        // restrict, so only the flag and SDK tests apply.
        this(source, flagName, cacheMinutes, sdkType, ProviderCondition.ANY);
    }

    private AdProvider2(final String source, final String flagName, final int cacheMinutes, final CategoryType sdkType, final int audience) {
        this(source, flagName, cacheMinutes, sdkType, audience, 0);
    }

    private AdProvider2(final String source, final String flagName, final int cacheMinutes, final CategoryType sdkType, final int audience, final int minSdk) {
        this.source = source;
        this.flagName = flagName;
        this.cacheMinutes = cacheMinutes;
        this.sdkType = sdkType;
        this.audience = audience;
        this.minSdk = minSdk;
    }

    /**
     * With no explicit lifetime the cache time is 30 minutes, against 60 or 15 for the others.
     */
    private AdProvider2(final String source, final String flagName, final CategoryType sdkType) {
        this(source, flagName, 30, sdkType);
    }

    /**
     * Example: "facebook" returns FACEBOOK, "mopub" throws UnsupportedSourceException, and
     * "FACEBOOK" throws IllegalArgumentException, because matching is on the exact, case-sensitive
     * source id.
     */
    public static AdProvider2 fromSource(final String s) throws IllegalArgumentException {
        if (s != null && AdProvider2.BLOCKED_SOURCES.contains(s)) {
            throw new UnsupportedSourceException(s);
        }
        for (final AdProvider2 adProvider2 : values()) {
            if (adProvider2.source.equals(s)) {
                return adProvider2;
            }
        }
        throw new IllegalArgumentException("unknown ad provider sdk source: " + s);
    }
}
