/*
 * Mutable holder for the context and the completion receiver of an APK download.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;

/**
 * Downloads an ad's APK; completeReceiver is registered on context while a download runs.
 */
public final class ApkDownloader {
    public Context context;
    public BroadcastReceiver completeReceiver;
}
