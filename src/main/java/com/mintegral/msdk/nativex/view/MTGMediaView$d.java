/*
 * Decides for a URL string whether to handle it here. Strings accepted by `j$a.a` go to `j.a`, and
 * other non-network strings go to `j.b`; both paths return true. Empty strings, network URLs and
 * exceptions return false.
 */
package com.mintegral.msdk.nativex.view;

import android.text.TextUtils;
import android.webkit.URLUtil;

import com.mintegral.msdk.base.utils.j;
import com.mintegral.msdk.base.utils.j$a;
import com.mintegral.msdk.mtgjscommon.base.a;

import unnamed.ErrorReporter;

final class MTGMediaView$d implements a {
    private MTGMediaView$d() {
    }

    MTGMediaView$d(byte b) {
        this();
    }

    @Override
    public final boolean a(String str) {
        try {
            if (TextUtils.isEmpty(str)) {
                return false;
            }
            // The `j$a` check comes first, so a string it accepts is handled here even if it is
            // also a network URL.
            if (j$a.a(str)) {
                j.a(com.mintegral.msdk.base.controller.a.d().h(), str);
                return true;
            } else if (URLUtil.isNetworkUrl(str)) {
                return false;
            } else {
                j.b(com.mintegral.msdk.base.controller.a.d().h(), str);
                return true;
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
        return false;
    }
}
