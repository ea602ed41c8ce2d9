/*
 * Describes the interstitial placement: a daily cap, a minimum gap in minutes and two lists of
 * domain keywords, all public and fixed once built.
 */
package unnamed;

import java.util.List;

/**
 * Interstitial ads: how many a day, how far apart, and on which domains they are never shown.
 */
public final class InterstitialAdSpace extends AdSpace {
    public final int maxCountPerDay;
    public final int minIntervalMinutes;
    public final List<String> domainKeywordBlacklist;
    public final List<String> partnerDomainKeywordBlacklist;
    public final boolean allowedForSameDomain;

    public InterstitialAdSpace(int maxCountPerDay, int minIntervalMinutes, List<String> domainKeywordBlacklist,
            List<String> partnerDomainKeywordBlacklist, boolean allowedForSameDomain, SlotStyle style,
            boolean backFillingEnabled) {
        // The placement key is always INTERSTITIAL; only style and back-filling come from the
        // caller.
        super(AdPlacementKey.INTERSTITIAL, style, backFillingEnabled);
        this.maxCountPerDay = maxCountPerDay;
        this.minIntervalMinutes = minIntervalMinutes;
        // The lists are stored as passed, not copied, so later changes by the caller show here.
        this.domainKeywordBlacklist = domainKeywordBlacklist;
        this.partnerDomainKeywordBlacklist = partnerDomainKeywordBlacklist;
        this.allowedForSameDomain = allowedForSameDomain;
    }
}
