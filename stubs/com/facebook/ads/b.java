// Stand-in for Facebook Audience Network's native ad base class, under the shrunk name its callers use: a bid payload is kept and no ad is fetched.
package com.facebook.ads;

public class b {
    String bidPayload;

    /** Loads the ad from a bid payload; nothing is fetched here. */
    public void a(String bidPayload) {
        this.bidPayload = bidPayload;
    }
}
