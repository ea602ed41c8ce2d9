/*
 * Writes out all pending OBML pages through the serializer on every broadcast received; the
 * intent's contents are not read.
 */
package com.opera.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.opera.android.browser.obml.OBMLSerializer;

/**
 * When the screen turns off, saves at once the OBML pages still waiting to be saved, since the
 * process may be killed while the device sleeps.
 */
public class ScreenOffReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        OBMLSerializer.flushAll();
    }
}
