/*
 * Has the shared connectivity monitor check the connection again on every broadcast received,
 * whatever the intent holds.
 */
package com.opera.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.ConnectivityMonitor;

/**
 * Checks the connection again when airplane mode is turned on or off.
 */
public class AirplaneModeChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityMonitor.getInstance().refresh();
    }
}
