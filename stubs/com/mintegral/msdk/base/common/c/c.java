// Stand-in for the Mintegral SDK's image load listener, under the shrunk name its callers use.
package com.mintegral.msdk.base.common.c;

import android.graphics.Bitmap;

public interface c {
    void onSuccessLoad(Bitmap bitmap, String url);

    void onFailedLoad(String url, String message);
}
