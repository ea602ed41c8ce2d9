/*
 * Filters the ad activity's outgoing intents: an intent the application intercepts closes this
 * activity instead of launching, and other view intents are tagged with this package's id before
 * starting.
 */
package com.opera.android.ads.admob;

import android.content.Intent;
import android.provider.Browser;

import com.google.android.gms.ads.AdActivity;
import com.opera.android.OperaMiniApplication;

public class AdMobIntentInterceptor extends AdActivity {
    @Override
    public void startActivity(Intent intent) {
        if (OperaMiniApplication.interceptIntent(this, intent)) {
            // Activity finished when an intent was intercepted successfully
            finish();
        } else {
            if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                intent.putExtra(Browser.EXTRA_APPLICATION_ID, getPackageName());
            }
            super.startActivity(intent);
        }
    }
}
