/*
 * Adds the full screen rules to a provider config: the counts, minutes, style, interval, limit and
 * size are fixed at construction, while the ad unit id stays mutable and is left for callers to
 * set.
 */
package unnamed;

/**
 * Where and how often a full screen ad may show: after how many opportunities and minutes, in
 * which style, how often and how many times, and at what size.
 */
public final class AdPlacement extends AdProviderConfig {
    public final int minCount;
    public final int delayMinutes;
    public final int displayStyle;
    public final int interval;
    public final int limit;
    public final AdSize size;
    public final boolean persistent;
    public String adUnitId;

    public AdPlacement(int minCount, int delayMinutes, int displayStyle, int interval, int limit, AdSize size,
            boolean persistent) {
        this.minCount = minCount;
        this.delayMinutes = delayMinutes;
        this.displayStyle = displayStyle;
        this.interval = interval;
        this.limit = limit;
        this.size = size;
        this.persistent = persistent;
    }
}
