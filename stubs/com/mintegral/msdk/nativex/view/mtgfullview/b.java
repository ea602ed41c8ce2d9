// Stand-in for the Mintegral SDK's full screen layout helper, under the shrunk name its callers use.
package com.mintegral.msdk.nativex.view.mtgfullview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class b {
    private b() {
    }

    /** Prepares the helper for the context's screen; nothing is needed here. */
    public static void a(Context context) {
    }

    /** Moves the view into the full screen container. */
    public static void a(View view, FrameLayout container) {
        if (view.getParent() != container) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
        }
    }

    /** Lays the full screen container out for landscape or portrait; the container fills either. */
    public static void a(FrameLayout container, boolean landscape) {
    }
}
