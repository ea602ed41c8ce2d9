// Stand-in for the Mintegral SDK's MtgNativeHandler: tracks the views registered for its campaigns; no ad server is told of them.
package com.mintegral.msdk.out;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public final class MtgNativeHandler {
    private final Map<View, Campaign> registeredViews = new HashMap<>();

    public void registerView(View view, Campaign campaign) {
        registeredViews.put(view, campaign);
    }

    public void unregisterView(View view, Campaign campaign) {
        registeredViews.remove(view);
    }

    public void release() {
        registeredViews.clear();
    }
}
