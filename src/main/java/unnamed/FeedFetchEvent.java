/*
 * An immutable record of one feed fetch: request type, channel, result and duration, fixed at
 * construction.
 */
package unnamed;

public class FeedFetchEvent {
    public final FeedRequestType type;
    public final String channel;
    public final FeedResult result;
    public final long duration;

    public FeedFetchEvent(FeedRequestType type, String channel, FeedResult result, long duration) {
        this.type = type;
        this.channel = channel;
        this.result = result;
        this.duration = duration;
    }
}
