// Stand-in for Facebook Audience Network's fullscreen ad, under the shrunk name its callers use: its controller is the app's own, and no ad is fetched.
package com.facebook.ads;

import unnamed.FullscreenAdController;

public class ah {
    public FullscreenAdController a;
    aj listener;

    /** Sets the listener told of the ad's events; null stops them. */
    public void a(aj listener) {
        this.listener = listener;
    }
}
