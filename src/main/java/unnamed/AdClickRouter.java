/*
 * Routes ad clicks and URL requests to a target: the Play Store app, an installed app, a parsed
 * intent URI, an in-app overlay, or a new web view. Intents start from the host view's Activity
 * when one is found, and otherwise from the stored context with FLAG_ACTIVITY_NEW_TASK. openUrl,
 * logEvent and handleLink swallow their exceptions and return true.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.URLUtil;
import android.webkit.WebView;
import com.opera.ad.WebOverlayView;

import java.util.Locale;

public final class AdClickRouter implements AdLinkHandler {
    Context context;
    /**
     * Passed to the overlay and to every AdWebView's user-agent setup. The constructor does not
     * set it, so it stays null until assigned.
     */
    public UserAgentFilter urlResolver;
    View view;

    public AdClickRouter(Context context, View view) {
        this.context = context;
        this.view = view;
    }

    /**
     * From an Activity the new screen joins its task. From any other context
     * FLAG_ACTIVITY_NEW_TASK is required, or startActivity throws.
     */
    private void launchIntent(Intent intent) {
        Activity activity = WebViewUtils.findActivity(this.view);
        if (activity != null) {
            activity.startActivity(intent);
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(intent);
    }

    /**
     * Called when a WebView's renderer is gone: the view is detached and destroyed so it is not
     * used again. Returning true tells the platform the app has handled the loss, so the app
     * process is not killed.
     */
    public static boolean handleRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        ThreadPoolManager.warmUp();
        if (webView != null) {
            WebViewUtils.removeFromParent((View) webView);
            webView.destroy();
        }
        String.format(Locale.US, "onRenderProcessGone: Webview: %s, didCrash: %s, rendererPriority: %s", new Object[]{webView, Boolean.valueOf(renderProcessGoneDetail.didCrash()), Integer.valueOf(renderProcessGoneDetail.rendererPriorityAtExit())});
        return true;
    }

    @Override
    public final boolean openUrl(String url) {
        try {
            if (!ViewUtils.isAttachedToWindow(this.view)) {
                launchIntent(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            } else {
                WebOverlayView.show(this.context, url, this.view, this.urlResolver);
            }
        } catch (Exception unused) {
        }
        return true;
    }

    @Override
    public final boolean logEvent(String name, String value) {
        DeviceInfo.logEvent(name, value);
        return true;
    }

    @Override
    public final boolean handleLink(String url) {
        boolean playStoreLink = false;
        // Only the exact host play.google.com counts. The null check comes first because the host
        // cannot be read from a null url.
        if (url != null && "play.google.com".equals(Uri.parse(url).getHost())) {
            playStoreLink = true;
        }
        if (playStoreLink && DeviceInfo.isPlayStoreInstalled(this.context)) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                if (!(this.context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                intent.setData(Uri.parse(url));
                // setPackage limits the intent to the Play Store app package.
                intent.setPackage("com.android.vending");
                this.context.startActivity(intent);
            } catch (Exception unused) {
            }
        } else if (IntentUtils.isAppLink(url)) {
            try {
                Intent appIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                // The intent is launched only when canHandle finds a receiver, so an app link that
                // nothing handles does nothing.
                if (IntentUtils.canHandle(this.context, appIntent)) {
                    launchIntent(appIntent);
                }
            } catch (Exception unused) {
            }
        } else {
            boolean customScheme = false;
            // Any scheme outside http, https, about, file and data counts as custom, for example
            // an intent: or market: URL.
            if (!URLUtil.isHttpUrl(url) && !URLUtil.isHttpsUrl(url) && !URLUtil.isAboutUrl(url) && !URLUtil.isFileUrl(url) && !URLUtil.isDataUrl(url)) {
                customScheme = true;
            }
            if (customScheme) {
                try {
                    // Flag 1 is Intent.URI_INTENT_SCHEME, so intent: URIs are parsed with their
                    // extras. Adding CATEGORY_BROWSABLE and clearing the component and selector
                    // restricts the launch to activities that accept browser links, not one the
                    // URI names explicitly.
                    Intent parsed = Intent.parseUri(url, 1);
                    parsed.addCategory(Intent.CATEGORY_BROWSABLE);
                    parsed.setComponent(null);
                    parsed.setSelector(null);
                    launchIntent(parsed);
                } catch (Exception unused) {
                }
            } else {
                // The AdWebView's client hands redirects to external apps through
                // shouldOverrideUrlLoading. The view is not added to any layout here.
                AdWebView adWebView = new AdWebView(this, this.context);
                adWebView.loadUrl(url);
                WebViewUtils.enableThirdPartyCookies(adWebView);
            }
        }
        return true;
    }
}
