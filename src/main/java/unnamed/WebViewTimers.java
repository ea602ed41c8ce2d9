/*
 * pauseTimers and resumeTimers act on all the WebViews of the process, so one hidden WebView is
 * enough to call them.
 */
package unnamed;

import android.webkit.WebView;

/**
 * Pauses the web views' JavaScript timers while the app is in the background.
 */
final class WebViewTimers {
    private static WebView timerView;

    private WebViewTimers() {
    }

    private static WebView get() {
        if (timerView == null) {
            // Made lazily with the app context, so this long-lived view holds no activity.
            timerView = new WebView(ServiceLocator.getAppContext());
        }
        return timerView;
    }

    static void pause() {
        get().pauseTimers();
    }

    static void resume() {
        get().resumeTimers();
    }
}
