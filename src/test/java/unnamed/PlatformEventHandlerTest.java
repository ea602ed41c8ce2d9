/*
 * Checks that the user agent and the settings reach the engine, as seen through
 * ShadowPlatformSettings. Its static fields record the last agent sent and a map from setting name
 * to int value. Starting the app sends the full settings. Later changes to the stored agent, or to
 * values in the settings manager, are forwarded once the main looper runs. The Config annotation
 * registers the shadow for the whole class, so the platform settings calls made by the code under
 * test are recorded there.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;

import com.opera.android.AppRun;
import com.opera.android.browser.obml.ShadowPlatformSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowPlatformSettings.class)
public class PlatformEventHandlerTest {
    /**
     * An agent string with a version field, stored as if the WebView had been updated.
     * getChromeVersion is expected to return its 120.0.6099.43 part.
     */
    private static final String WEBVIEW_AGENT =
            "Mozilla/5.0 (Linux; Android 15) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.6099.43 Mobile Safari/537.36";

    /**
     * The started app takes the WebView's user agent and sends its settings; a changed agent and
     * its Chrome version, and settings that the user changes, reach the engine; turning usage
     * statistics off stops the stats.
     */
    @Test
    public void userAgentAndChangedSettingsReachTheEngine() throws Exception {
        Activity browser = new AppRun().run(null);
        // A fresh WebView's default agent is what the provider should report after start.
        String webViewAgent = new WebView(browser).getSettings().getUserAgentString();
        assertEquals(webViewAgent, UserAgentProvider.getUserAgent());
        // The start sends the settings, the entertainment feeds (on by default) among them.
        assertEquals(Integer.valueOf(1), ShadowPlatformSettings.settings.get("feeds"));

        // The agent kept for this build and locale changes, as after an update of the WebView.
        ServiceLocator.getSharedPreferences(PrefFiles.USER_AGENT).edit().putString("ua_pref", WEBVIEW_AGENT).commit();
        UserAgentProvider.refresh();
        // Forwarding to the engine runs on the main looper, so the test idles before reading the
        // shadow.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WEBVIEW_AGENT, ShadowPlatformSettings.userAgent);
        assertEquals("120.0.6099.43", UserAgentProvider.getChromeVersion());

        AppServices.getSettingsManager().setBoolean("obml_ad_blocking", true);
        AppServices.getSettingsManager().setBoolean("ga_usage_statistics", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(1), ShadowPlatformSettings.settings.get("ad_blocking"));
        // The usage statistics setting is sent as the mode's ordinal, which is DISABLED's once
        // statistics are turned off.
        assertEquals(Integer.valueOf(UsageStatsMode.DISABLED.ordinal()), ShadowPlatformSettings.settings.get("usage_statistics"));
        // Turning statistics off also disables the stats manager's instance.
        assertFalse(OspManager2.instance.enabled);
    }
}
