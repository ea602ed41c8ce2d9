// Stand-in for the Facebook SDK's app link data, under the shrunk name its callers use: no Facebook server is asked, so there is never a deferred app link.
package com.facebook.applinks;

import android.content.Context;
import android.os.AsyncTask;

public final class a {
    private a() {
    }

    /** Told the deferred app link found for this install, or null when there is none. */
    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(a appLinkData);
    }

    /** Fetches the deferred app link in the background; here the answer is always none. */
    public static void a(Context context, final CompletionHandler handler) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                handler.onDeferredAppLinkDataFetched(null);
            }
        });
    }
}
