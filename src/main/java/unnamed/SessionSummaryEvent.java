/*
 * An immutable event with four millisecond totals. The constructor takes them in the order
 * foreground, browsing, normal news, private news, so swapping two long arguments still compiles
 * but mixes up the totals.
 */
package unnamed;

/**
 * Posted when a session ends, with the milliseconds spent in the foreground, browsing, and reading
 * the news in normal and in private mode.
 */
public class SessionSummaryEvent {
    public final long foregroundMs;
    public final long browsingMs;
    public final long newsNormalMs;
    public final long newsPrivateMs;

    public SessionSummaryEvent(long foregroundMs, long browsingMs, long newsNormalMs, long newsPrivateMs) {
        this.foregroundMs = foregroundMs;
        this.browsingMs = browsingMs;
        this.newsNormalMs = newsNormalMs;
        this.newsPrivateMs = newsPrivateMs;
    }
}
