/*
 * On the app-start broadcast, and only when the bar is supported, asks the bar controller to make
 * the bar visible using the application context; any other action or a null intent does nothing.
 */
package com.opera.android.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.FbBarController;
import unnamed.ServiceLocator;

public class FbBarReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            if ("com.opera.android.action.APP_START".equals(action)) {
                if (FbBarController.isSupported()) {
                    FbBarController.getInstance()
                            .ensureBarVisible(ServiceLocator.getAppContext(), "ensureBarVisible");
                }
            }
        }
    }
}
