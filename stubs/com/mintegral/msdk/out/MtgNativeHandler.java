// Stand-in for the Mintegral SDK's MtgNativeHandler: a load ends, on the main thread, with the SDK's
// "no ads" error; it tracks the views registered for its campaigns, and no ad server is told of them.
package com.mintegral.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public final class MtgNativeHandler {
    /** The SDK's error when its server has no ad for the unit. */
    public static final String NO_ADS = "EXCEPTION_RETURN_EMPTY";

    private final Map<View, Campaign> registeredViews = new HashMap<>();
    private final Map<String, Object> properties;
    private NativeListener$NativeAdListener listener;

    public MtgNativeHandler(Map<String, Object> properties, Context context) {
        this.properties = properties;
    }

    /** The load properties of a native ad unit. */
    public static Map<String, Object> getNativeProperties(String unitId) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("unit_id", unitId);
        return properties;
    }

    public void setAdListener(NativeListener$NativeAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoadError(NO_ADS);
            }
        });
    }

    public void registerView(View view, Campaign campaign) {
        // Only records the pair here; the SDK's registerView also makes the view handle clicks for
        // the campaign, which this stub never does.
        registeredViews.put(view, campaign);
    }

    public void unregisterView(View view, Campaign campaign) {
        registeredViews.remove(view);
    }

    public void release() {
        registeredViews.clear();
    }
}
