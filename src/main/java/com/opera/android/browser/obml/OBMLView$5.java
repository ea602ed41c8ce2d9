/*
 * Completion listener for a native screenshot: it wraps the pooled bitmap the drawing went into
 * and gives it to the caller's callback, then releases both the wrapper and the pooled bitmap.
 */
package com.opera.android.browser.obml;

import android.graphics.Bitmap;

import unnamed.LoadResult;
import unnamed.PageLoadCallback;
import unnamed.PooledBitmap;
import unnamed.hjp;

final class OBMLView$5 implements hjp {
    final OBMLView view;
    final PooledBitmap bitmap;
    final PageLoadCallback callback;

    OBMLView$5(OBMLView view, PooledBitmap bitmap, PageLoadCallback callback) {
        this.view = view;
        this.bitmap = bitmap;
        this.callback = callback;
    }

    @Override
    public final void a(Bitmap result) {
        LoadResult loadResult;
        // A null result means drawing failed; the callback then gets null, but the pooled bitmap
        // is still released below.
        if (result != null) {
            loadResult = LoadResult.wrap(this.bitmap);
        } else {
            loadResult = null;
        }
        this.callback.onResult(loadResult);
        if (loadResult != null) {
            loadResult.release();
        }
        this.bitmap.release();
    }
}
