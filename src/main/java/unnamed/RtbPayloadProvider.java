package unnamed;

/**
 * Gives real-time bidding ads their payloads and ranks.
 */
public interface RtbPayloadProvider {
    /** The rank of the ad's payload, or the default rank when it has none. */
    AdRank getRank(com.facebook.ads.b ad, AdRank defaultRank);

    /** Gives the ad the next payload; false when none may be given now. */
    boolean fillNextPayload(com.facebook.ads.b ad);
}
