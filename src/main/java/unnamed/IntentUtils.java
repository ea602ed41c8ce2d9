/*
 * Classifies URLs by scheme, extracts an intent carried in a launch intent, and starts store pages
 * or installed apps through the platform's intent resolution. Every store link is built by
 * appending a package name to one store URL. Both start paths catch ActivityNotFoundException, so
 * when no handler exists nothing happens and no error reaches the caller.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Links that open apps, and the app store.
 */
public final class IntentUtils {
    private static final String STORE_URL = "market://details?id=";
    /** The extra in which a launch carries an intent to start. */
    public static final String EXTRA_ACTION = "com.opera.android.extra.ACTION";

    private IntentUtils() {
    }

    /** A link with a scheme other than the web's, which an app rather than a page handles. */
    public static boolean isAppLink(String url) {
        // A null URL, or one without a scheme, is never an app link.
        String scheme = url == null ? null : Uri.parse(url).getScheme();
        if (TextUtils.isEmpty(scheme)) {
            return false;
        }
        scheme = scheme.toLowerCase(Locale.US);
        return !scheme.equals("http") && !scheme.equals("https") && !scheme.equals("about")
                && !scheme.equals("javascript") && !scheme.equals("data");
    }

    /** The intent to start that the launch intent carries, or null. */
    public static IntentAction getAction(Intent intent) {
        Intent action = intent != null ? (Intent) intent.getParcelableExtra(EXTRA_ACTION) : null;
        // The carried intent is always wrapped to start as a new task; without the extra the
        // result is null.
        return action != null ? new IntentAction(action, true) : null;
    }

    public static boolean isExternalLink(String url) {
        return isAppLink(url);
    }

    public static boolean canHandle(Context context, Intent intent) {
        // True when at least one activity can take the intent as its default handler.
        return !context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    public static boolean hasAppStore() {
        Context context = ServiceLocator.getAppContext();
        // Probes with a placeholder package name, since all that matters is whether some app
        // handles store links; without an application context the answer is false.
        return context != null
                && canHandle(context, new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_URL + "test")));
    }

    /** Opens the store page of the package; the query, when given, is appended as referrer. */
    public static void openAppStore(Context context, String packageName, String query) {
        // The query is appended as given, without encoding; null adds no referrer.
        String url = STORE_URL + packageName + (query != null ? "&referrer=" + query : "");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No store to open.
        }
    }

    /**
     * Starts the package's launcher activity or, when it is not installed, its store page with the
     * referring package.
     */
    public static void launchPackage(Context context, String packageName, String referrer, int flags,
            String[] categories) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // The categories apply only to this store fallback, while the flags below are added to
        // either intent.
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_URL + packageName
                    + (referrer != null ? "&referrer=" + Uri.encode(referrer) : "")));
            for (String category : categories) {
                intent.addCategory(category);
            }
        }
        intent.addFlags(flags);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Nothing can open it.
        }
    }
}
