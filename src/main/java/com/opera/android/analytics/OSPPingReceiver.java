/*
 * Makes sure the ping sync is scheduled after the app is updated or the device is plugged into
 * power, and ignores all other broadcasts.
 */
package com.opera.android.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import unnamed.PingUploader;

public class OSPPingReceiver extends BroadcastReceiver {
    private static final Set<String> triggerActions = new HashSet<>(Arrays.asList(
            Intent.ACTION_MY_PACKAGE_REPLACED,
            Intent.ACTION_POWER_CONNECTED
    ));

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        // A null action is not in the set, so such broadcasts are ignored too.
        if (triggerActions.contains(intent.getAction())) {
            PingUploader.ensurePingSync();
        }
    }
}
