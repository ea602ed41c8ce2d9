/*
 * View and WebView helpers for ad placement. They find the content view an ad attaches to, resolve
 * the user agent string, detach views, set cookie acceptance, request focus and find the Activity
 * hosting a view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebViewUtils {
    private static final String TAG = WebViewUtils.class.getSimpleName();

    /**
     * Prefers the window's content view when the context is an Activity. Otherwise it uses
     * adParent's root view, narrowed to its content view when the root has one. Returns null when
     * neither source gives a view.
     */
    public static View findContentView(Context adContext, View adParent) {
        View contentView = null;
        if (adContext != null && adContext instanceof Activity) {
            contentView = ((Activity) adContext).getWindow().getDecorView().findViewById(android.R.id.content);
        }

        // content view found from the root of the given view
        View parentView = null;
        if (adParent != null) {
            ViewUtils.isAttachedToWindow(adParent);
            parentView = adParent.getRootView();
            if (parentView != null) {
                // get content view, or root view as a fallback
                View co2 = parentView.findViewById(android.R.id.content);
                parentView = co2 == null ? parentView : co2;
            }
        }

        return contentView == null ? parentView : contentView;
    }

    /**
     * Return user agent string.
     *
     * @param context runtime context
     * @return user agent string
     */
    public static String getUserAgent(Context context) {
        // On API 17 and later, a null from the helper is returned as it is. The WebView fallback
        // below runs only on older levels, or when a NullPointerException escapes the helper.
        ThreadPoolManager.warmUp();
        if (Build.VERSION.SDK_INT >= 17) {
            try {
                return UserAgentHelper.getDefaultUserAgent(context);
            } catch (NullPointerException e) {
                // continue
            }
        }
        // A WebView is created only to read its default user agent, so this must run on the UI
        // thread, and it is destroyed right away.
        WebView v = new WebView(context);
        String ua = v.getSettings().getUserAgentString();
        try {
            v.destroy();
        } catch (Throwable ignored) {
        }
        return ua;
    }

    /**
     * Remove view from parent.
     *
     * @param v view
     */
    public static void removeFromParent(View v) {
        // The instanceof check skips parents that are not ViewGroups, such as the view root of a
        // window.
        if (v != null && v.getParent() != null && v.getParent() instanceof ViewGroup) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
    }

    public static void enableThirdPartyCookies(WebView webView) {
        if (Build.VERSION.SDK_INT >= 21) {
            // From API 21, third-party cookies are allowed for this WebView only; below that, only
            // the global cookie switch is turned on.
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        } else {
            CookieManager.getInstance().setAcceptCookie(true);
        }
    }

    public static void applyUserAgentFilter(UserAgentFilter filter, WebSettings settings) {
        if (filter != null) {
            // The filter receives the current user agent and returns the one to use; a null filter
            // leaves the settings untouched.
            settings.setUserAgentString(filter.resolve(settings.getUserAgentString()));
        }
    }

    /**
     * Makes the view focusable and requests focus, unless it already has focus.
     *
     * @param webView view to focus
     */
    public static void requestFocusOnView(final View webView) {
        // A view that already has focus is left alone, so it triggers no extra focus change.
        if (!webView.hasFocus()) {
            webView.setFocusable(true);
            webView.setFocusableInTouchMode(true);
            webView.requestFocus();
        }
    }

    /**
     * Get activity associated with the view's context.
     *
     * @param view to find its associated activity
     * @return associated activity, null if activity cannot be found
     */
    public static Activity findActivity(View view) {
        Context c = view.getContext();
        // Unwraps layers such as a ContextThemeWrapper around an Activity, and stops at the first
        // context that is not a wrapper, as with an application context, returning null there.
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
