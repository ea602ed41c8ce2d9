/*
 * Holds a loader's identifiers and its two wait times in seconds, and passes placementId to
 * AdRequest with a native format and big size, leaving the other request fields null.
 */
package unnamed;

/**
 * What a throttled ad loader asks for and how long it waits after a request: longer after one
 * that returned ads (success) or after one that did not (failure). It is also the request that
 * the loaded ads are made for.
 */
public final class ThrottleConfig extends AdRequest {
    public final String accessId;
    /** The V2 placement id, which hides the request's text id. */
    public final Long placementId;
    public final long successSeconds;
    public final long failureSeconds;

    public ThrottleConfig(String accessId, Long placementId, long successSeconds, long failureSeconds) {
        super(placementId, null, AdFormat.NATIVE, AdSize.BIG, null, null, null);
        this.accessId = accessId;
        this.placementId = placementId;
        this.successSeconds = successSeconds;
        this.failureSeconds = failureSeconds;
    }
}
