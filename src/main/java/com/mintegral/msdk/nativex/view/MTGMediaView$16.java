/*
 * Key listener that treats key code 4, the Android back key, as a call to the owner's `r()`
 * routine and consumes the event. Other keys, or a throwable from `r()`, return false so normal
 * key handling continues.
 */
package com.mintegral.msdk.nativex.view;

import android.view.KeyEvent;
import android.view.View;

import unnamed.ErrorReporter;

final class MTGMediaView$16 implements View.OnKeyListener {
    final MTGMediaView a;

    MTGMediaView$16(MTGMediaView mTGMediaView) {
        this.a = mTGMediaView;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        try {
            if (keyEvent.getKeyCode() == 4) {
                this.a.r();
                return true;
            }
        } catch (Throwable th) {
            ErrorReporter.report(th);
        }
        return false;
    }
}
