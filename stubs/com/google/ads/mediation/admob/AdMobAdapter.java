// Stand-in for Google Mobile Ads' AdMob mediation adapter; callers only name its class as the key of network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
