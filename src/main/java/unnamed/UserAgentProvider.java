package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UserAgentProvider
{
    /**
     * Debug tag.
     */
    private static final String TAG = UserAgentProvider.class.getSimpleName();

    /**
     * Current user agent info.
     */
    private static volatile UserAgentInfo cachedInfo;


    /**
     * Returns default user agent.
     *
     * <p>Must be called on UI thread.</p>
     *
     * @param context valid Android Context
     * @return string for User-Agent header
     */
    private static String loadUserAgent(Context context)
    {
        // WebView and WebSettings must be touched only on the main thread.
        ThreadChecker.checkMainThread();

        if (Build.VERSION.SDK_INT >= 17) {
            // A NullPointerException from the API 17 path falls through to the WebView route
            // below.
            try {
                return DefaultUserAgentHelper.getDefaultUserAgent(context);
            }
            catch (NullPointerException e) {
                // Ignore.
            }
        }

        // Fallback: a throwaway WebView is created only to read its user agent, then destroyed.
        WebView webView = new WebView(context);
        String userAgent = webView.getSettings().getUserAgentString();
        try {
            // Destroying the WebView can cause exceptions in odd cases, just ignore it.
            webView.destroy();
        }
        catch (Throwable e) {
            // Ignore.
        }
        return userAgent;
    }


    /**
     * Refresh user agent value according to the system state.
     *
     * <p>Fire {@link UserAgentChangedEvent} if changed.</p>
     */
    public static void refresh()
    {
        // Runs on the main thread because building the info may create a WebView.
        ThreadChecker.runOnMainThread(() -> {
            UserAgentInfo oldInfo = cachedInfo;
            UserAgentInfo newInfo = buildInfo();
            cachedInfo = newInfo;
            // No event on the first build (old info null) or when the string is unchanged.
            if (oldInfo != null && !oldInfo.userAgent.equals(newInfo.userAgent)) {
                EventDispatcher.post(new UserAgentChangedEvent(newInfo));
            }
        });
    }


    /**
     * Returns true if user agent is initialized.
     *
     * @return true if user agent is initialized, false otherwise
     */
    public static boolean hasUserAgent()
    {
        UserAgentInfo info = cachedInfo;
        return (info != null) && !TextUtils.isEmpty(info.userAgent);
    }


    /**
     * Returns current user agent.
     *
     * <p>Could be called on any thread.</p>
     *
     * @return string that matches User-Agent http header
     */
    @SuppressLint("WrongThread")
    public static String getUserAgent()
    {
        String userAgent;
        // Reading the volatile once keeps the null check and the use on the same object.
        UserAgentInfo info = cachedInfo; // read the volatile field only once
        if (info != null) {
            userAgent = info.userAgent;
        }
        else if (ThreadChecker.isMainThread()) {
            userAgent = getInfo().userAgent;
        }
        else {
            // Off the main thread the build is handed to the main thread and this thread waits for
            // it.
            try {
                userAgent = (String)ThreadChecker.callOnMainThread(new MainThreadCallable() {
                    @Override
                    public Object call()
                    {
                        return getInfo().userAgent;
                    }
                });
            }
            catch (InterruptedException e) {
                // Use saved value in preferences as fallback
                userAgent = getSavedUserAgent();
            }
        }

        return userAgent;
    }


    /**
     * Returns the Chrome version found in the user agent.
     *
     * @return string that looks like "70.1.1111.11" or null if none found
     */
    @SuppressLint("WrongThread")
    public static String getChromeVersion()
    {
        String chromeVersion;
        UserAgentInfo info = cachedInfo; // read the volatile field only once
        if (info != null) {
            chromeVersion = info.chromeVersion;
        }
        else if (ThreadChecker.isMainThread()) {
            chromeVersion = getInfo().chromeVersion;
        }
        else {
            chromeVersion = null;
            try {
                chromeVersion = (String)ThreadChecker.callOnMainThread(new MainThreadCallable() {
                    @Override
                    public Object call()
                    {
                        return getInfo().chromeVersion;
                    }
                });
            }
            catch (InterruptedException e) {
                // Ignore.
            }
        }

        return chromeVersion;
    }


    /**
     * Returns the cached user-agent info, building it first if needed.
     *
     * @return user-agent info
     */
    static UserAgentInfo getInfo()
    {
        // Not synchronized; it is only meant to be called on the main thread, where buildInfo
        // checks this.
        if (cachedInfo == null) {
            cachedInfo = buildInfo();
        }

        return cachedInfo;
    }


    /**
     * Returns a new user-agent/device info. Note that this is expensive-ish, as it may create a
     * new webview.
     * Also stores this in prefs for use in the future calls.
     *
     * @return user agent info
     */
    private static UserAgentInfo buildInfo()
    {
        ThreadChecker.checkMainThread();

        Context appContext = ServiceLocator.getAppContext();
        SharedPreferences prefs = ServiceLocator.getSharedPreferences(PrefFiles.USER_AGENT);
        // Both stored keys default to an empty string when absent, so the first run never matches.
        String idPrefValue = prefs.getString("id_pref", "");
        String localePrefValue = prefs.getString("loc_pref", "");

        String localeValue = Locale.getDefault().toString();
        String idValue = Build.FINGERPRINT;

        // Include the package info in the id so that an update of the package is noticed
        if (Build.VERSION.SDK_INT >= 21) {
            String packageName = NetworkUtils.getWebViewPackageName();
            if (packageName != null) {
                PackageInfo packageInfo = NetworkUtils.getPackageInfo(appContext, packageName);
                if (packageInfo != null) {
                    idValue += "|" + NetworkUtils.getPackageVersion(packageInfo);
                }
            }
        }

        String userAgent;
        // The stored agent is reused only when a value exists and both the build id and the locale
        // are unchanged.
        if (prefs.contains("ua_pref") &&
            idPrefValue.equals(idValue) &&
            localePrefValue.equals(localeValue)) {
            // Same information as stored last time.
            userAgent = getSavedUserAgent();
        }
        else {
            userAgent = loadUserAgent(appContext);

            // If loading failed, nothing is stored, so the next build tries loading again.
            if (userAgent == null) {
                // The loading failed, recover from preferences
                userAgent = getSavedUserAgent();
            }
            else {
                prefs
                  .edit()
                  .putString("id_pref", idValue)
                  .putString("loc_pref", localeValue)
                  .putString("ua_pref", userAgent)
                  .apply();
            }
        }

        // Takes the first "Chrome/" token, for example "Chrome/70.1.1111.11" gives "70.1.1111.11";
        // null when there is none.
        Matcher matcher = Pattern.compile("Chrome/([\\d\\.]+)").matcher(userAgent);

        String chromeVersion = null;
        if (matcher.find()) {
            chromeVersion = matcher.group(1);
        }

        return new UserAgentInfo(userAgent, chromeVersion);
    }


    private static String getSavedUserAgent()
    {
        return ServiceLocator.getSharedPreferences(PrefFiles.USER_AGENT).getString("ua_pref", "");
    }
}
