/*
 * Caches the version code and a low-RAM flag in a single static instance created on the first
 * init. isLowEndDevice calls init with the locator's app context before reading, so it works even
 * if init was never called.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Facts about the installed app and the device it runs on.
 */
public final class AppInfo {
    public static AppInfo instance;

    public final int versionCode;
    public final boolean lowEndDevice;

    private AppInfo(int versionCode, boolean lowEndDevice) {
        this.versionCode = versionCode;
        this.lowEndDevice = lowEndDevice;
    }

    public static synchronized void init(Context context) {
        // Only the first call builds the instance; contexts passed to later calls are ignored.
        if (instance == null) {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // A missing activity manager counts as not low RAM.
            boolean lowRam = manager != null && manager.isLowRamDevice();
            instance = new AppInfo(getVersionCode(context), lowRam);
        }
    }

    public static boolean isLowEndDevice() {
        init(ServiceLocator.getAppContext());
        return instance.lowEndDevice;
    }

    /**
     * Returns 0 when the package cannot be looked up.
     */
    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
