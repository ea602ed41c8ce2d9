/*
 * An immutable holder of one response's fields, each set once in the constructor.
 */
package unnamed;

import java.util.List;

/**
 * A parsed ad response: session, status, ad groups, expiry and fetch config.
 */
public final class Ad {
    public final String sessionId;
    public final int statusCode;
    public final String message;
    /**
     * The list is kept as passed, not copied, so later changes by the caller show here.
     */
    public final List<AdGroup> adGroups;
    public final long expireTimestamp;
    public final String cxid;
    public final FetchConfig fetchConfig;

    public Ad(String sessionId, int statusCode, String message, List<AdGroup> adGroups, long expireTimestamp,
              String cxid, FetchConfig fetchConfig) {
        this.sessionId = sessionId;
        this.statusCode = statusCode;
        this.message = message;
        this.adGroups = adGroups;
        this.expireTimestamp = expireTimestamp;
        this.cxid = cxid;
        this.fetchConfig = fetchConfig;
    }
}
