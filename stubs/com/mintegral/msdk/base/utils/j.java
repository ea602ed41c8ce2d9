// Stand-in for the Mintegral SDK's link opener, under the shrunk name its callers use.
package com.mintegral.msdk.base.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class j {
    private j() {
    }

    /** Opens an app store link in the store app. */
    public static void a(Context context, String url) {
        b(context, url);
    }

    /** Opens a link in the app that handles it. */
    public static void b(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            g.c("j", "no activity for " + url, e);
        }
    }
}
