/*
 * Keeps a started service alive only as long as some download runs: start() sends a start request,
 * and each request checks the download manager's list again and either stays sticky or stops.
 */
package com.opera.android.downloads;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import unnamed.Download;
import unnamed.ServiceLocator;

/**
 * Keeps the app running while downloads run; it stops itself once none does.
 */
public class DownloadService extends Service {
    public static void start() {
        Context context = ServiceLocator.getAppContext();
        context.startService(new Intent(context, DownloadService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        for (Download download : ServiceLocator.getDownloadManager().downloads) {
            if (download.isRunning()) {
                return START_STICKY;
            }
        }
        // Stopping with this startId only takes effect if no newer start request has arrived, so a
        // start() that races this check is not lost.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
