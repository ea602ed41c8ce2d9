// Stand-in for the Mintegral SDK's NativeListener.NativeAdListener, told of a native ad load's result.
package com.mintegral.msdk.out;

import java.util.List;

public interface NativeListener$NativeAdListener {
    void onAdLoaded(List<Campaign> campaigns, int template);

    void onAdLoadError(String message);
}
