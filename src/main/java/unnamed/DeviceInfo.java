/*
 * Gathers device, app, locale and storage facts for the ad code, mostly as static helpers, while
 * an instance tracks network connectivity. onResume registers a connectivity broadcast receiver
 * and refreshes the state. Each broadcast calls refresh, which reads the active network and runs
 * every registered Runnable only when the connected flag flips. onPause unregisters the receiver.
 * Several getters return this same instance, so callers chain reads of the tracked state.
 */
package unnamed;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Device, app and storage facts for the ad code, and the small system calls it makes. An instance
 * follows the network state while the app is in the foreground and tells its listeners of each
 * change.
 */
public class DeviceInfo {
    private static final String TAG = "DeviceInfo";
    private static final String PREFS = "ad_sdk";
    private static final String POSITIONS = "ad_video_positions";
    /**
     * Hides the status bar and the navigation bar together; sticky immersive mode lets a swipe
     * reveal the bars only for a moment.
     */
    private static final int FULLSCREEN_FLAGS = View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    /**
     * Listeners receive no argument, so they must query isNetworkAvailable to learn the new state.
     */
    private final List<Runnable> listeners = new ArrayList<>();
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refresh();
        }
    };
    /**
     * Prevents registering the receiver twice and unregistering one that is not registered, which
     * the platform rejects with an exception.
     */
    private boolean receiving;
    /**
     * Starts false, so a first refresh that finds no network notifies nobody, while one that finds
     * a connection notifies every listener.
     */
    private boolean networkAvailable;

    protected DeviceInfo() {
    }

    /** Reads the network state again and tells the listeners when it changed. */
    public void refresh() {
        Context context = ServiceLocator.getAppContext();
        // Without an app context or a connectivity service, the network counts as unavailable.
        ConnectivityManager manager = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        boolean available = info != null && info.isConnected();
        if (available != networkAvailable) {
            networkAvailable = available;
            // Iterates over a copy so a listener can register or unregister during its callback
            // without a ConcurrentModificationException.
            for (Runnable listener : new ArrayList<>(listeners)) {
                listener.run();
            }
        }
    }

    public void onResume() {
        Context context = ServiceLocator.getAppContext();
        // Registers once per pause cycle; a second resume without a pause in between skips
        // registration but still refreshes.
        if (!receiving && context != null) {
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            receiving = true;
        }
        // Catches up on changes missed while paused, since no broadcasts arrive during that time.
        refresh();
    }

    public void onPause() {
        if (receiving) {
            ServiceLocator.getAppContext().unregisterReceiver(receiver);
            receiving = false;
        }
    }

    public void register(Runnable listener) {
        // Duplicates are ignored, so each listener runs at most once per change.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(Runnable listener) {
        // Removing a listener that was never registered does nothing.
        listeners.remove(listener);
    }

    /** The search engine searches go to. */
    public SearchEngine getSearchEngine() {
        return SearchEngineManager.getInstance().defaultEngine;
    }

    public DeviceInfo getConnectivity() {
        return this;
    }

    public boolean isNetworkAvailable() {
        return networkAvailable;
    }

    /** The network state, read again now. */
    public DeviceInfo getNetwork() {
        // Forces a fresh read, so the answer holds even while the receiver is not registered.
        refresh();
        return this;
    }

    public DeviceInfo getStatus() {
        return getNetwork();
    }

    public boolean isConnected() {
        return networkAvailable;
    }

    /** The type of the active connection, as the ads server names it. */
    public String getConnectionType() {
        return AdServerClient.getConnectionType();
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    public static long getTimestamp() {
        return System.currentTimeMillis();
    }

    public static boolean deleteFile(File file) {
        // A null file or one that cannot be deleted gives false instead of throwing.
        return file != null && file.delete();
    }

    public static boolean hasPermission(Context context, String permission) {
        // checkCallingOrSelfPermission also grants when this app itself holds the permission, not
        // only the calling process.
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Density, height and width of the screen in pixels, in that order. */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[] {metrics.densityDpi, metrics.heightPixels, metrics.widthPixels};
    }

    public static String getPreference(Context context, String key) {
        // Reads from the ad_sdk preference file; gives null when the key was never stored.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, null);
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getAppVersion(Context context) {
        try {
            // Flag 0 asks for no extra package details; only versionName is used.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to an empty string instead of passing the lookup failure on.
            return "";
        }
    }

    public static String getCountryCode() {
        // Example: for English in the United States, country gives US and language gives en.
        return Locale.getDefault().getCountry();
    }

    public static String getLanguageCode() {
        return Locale.getDefault().getLanguage();
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceVendor() {
        return Build.MANUFACTURER;
    }

    /** The SHA-1 of the Android id, in lower-case hex. */
    public static String getHashedAndroidId(Context context) {
        // Gives an empty string when the Android id is missing, as it also does when SHA-1 is not
        // available.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null) {
            return "";
        }
        try {
            StringBuilder hex = new StringBuilder();
            // getBytes uses the platform default charset; SHA-1 yields 20 bytes, so the result is
            // 40 hex characters.
            for (byte b : MessageDigest.getInstance("SHA-1").digest(id.getBytes())) {
                // %02x pads each byte to two digits and reads the signed byte as unsigned, so -1
                // becomes ff and 10 becomes 0a; Locale.US keeps the digits ASCII.
                hex.append(String.format(Locale.US, "%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    /** The store and services apps that are installed. */
    public static List<String> getAvailableServices(Context context) {
        List<String> services = new ArrayList<>();
        // Each service is reported under a short tag only when its package is installed, so the
        // list can be empty.
        if (isInstalled(context, "com.google.android.gms")) {
            services.add("gms");
        }
        if (isPlayStoreInstalled(context)) {
            services.add("play");
        }
        return services;
    }

    public static boolean isPlayStoreInstalled(Context context) {
        return isInstalled(context, "com.android.vending");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // Flag 0 just tests that the package exists; the lookup throws for a package that is
            // not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getOperatorName() {
        Context context = ServiceLocator.getAppContext();
        TelephonyManager telephony = context == null ? null
                : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Gives null when there is no app context or no telephony service.
        return telephony == null ? null : telephony.getNetworkOperatorName();
    }

    /** The type of the network the file was loaded over, that is the current one. */
    public static int getNetworkType(String file) {
        Context context = ServiceLocator.getAppContext();
        // Gives 0 when no app context is available.
        return context == null ? 0 : NetworkUtils.getNetworkType2(context);
    }

    /** The last path segment of the url, or null when it has none. */
    public static String getFileName(String url) {
        // Example: a url ending in /video/clip.mp4 gives clip.mp4, and a url whose path has no
        // segments gives null.
        String name = Uri.parse(url).getLastPathSegment();
        return name == null || name.isEmpty() ? null : name;
    }

    public static File getCacheFile(String name) {
        // The app context must be available when this is called; it is not checked for null.
        return new File(ServiceLocator.getAppContext().getCacheDir(), name);
    }

    /** A prefix that makes a second file of the same name unique. */
    public static String getFilePrefix() {
        // The current wall time in milliseconds followed by an underscore, so two names made at
        // least a millisecond apart differ.
        return System.currentTimeMillis() + "_";
    }

    public static long getSavedPosition(Context context, String url) {
        // Positions are keyed by the full url and default to 0 for a url never saved.
        return context.getSharedPreferences(POSITIONS, Context.MODE_PRIVATE).getLong(url, 0L);
    }

    public static void savePlaybackPosition(Context context, String url, long position) {
        SharedPreferences prefs = context.getSharedPreferences(POSITIONS, Context.MODE_PRIVATE);
        // apply writes to disk in the background, but the in-memory value is visible to
        // getSavedPosition at once.
        prefs.edit().putLong(url, position).apply();
    }

    public static void prepareFullscreen(Context context) {
        // Only an Activity has a window to change; other contexts are ignored.
        if (context instanceof Activity) {
            View decor = ((Activity) context).getWindow().getDecorView();
            // ORs the flags in, so visibility flags already set stay as they are.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | FULLSCREEN_FLAGS);
        }
    }

    public static void showSystemUi(Context context) {
        if (context instanceof Activity) {
            View decor = ((Activity) context).getWindow().getDecorView();
            // Clears just the three fullscreen flags, undoing prepareFullscreen while keeping the
            // rest.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~FULLSCREEN_FLAGS);
        }
    }

    /** Hands the app download to the system download manager. */
    public static void startDownload(String url, String packageName) {
        Context context = ServiceLocator.getAppContext();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // Names the file after the package with .apk appended, in the public Downloads folder, for
        // example com.example.app.apk.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, packageName + ".apk");
        // The download manager's notification shows during the download and stays once it
        // completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }

    public static void logEvent(String name, String value) {
        // Logged at info level as name: value under the DeviceInfo tag.
        Log.i(TAG, name + ": " + value);
    }
}
