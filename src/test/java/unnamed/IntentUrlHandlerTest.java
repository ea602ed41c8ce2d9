/*
 * Exercises how the browser handles URLs crossing the app boundary. It covers a start URL given to
 * AppRun, a browsable VIEW intent started through the application, an intent: link routed through
 * a tab's shouldOverrideUrlLoading before and after a matching activity is registered, and links
 * started from the ad interceptor activity. Robolectric's record of started activities tells
 * whether a link left the app or stayed in a tab.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;

import com.opera.android.AppRun;
import com.opera.android.ads.admob.AdMobIntentInterceptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IntentUrlHandlerTest {
    /**
     * A VIEW intent from another app opens its URL in a tab; a browsable link the app starts is
     * opened in the app too; an intent: link that no app takes opens its fallback URL, and starts
     * the app once one takes it; AdMob's ad activity hands its links on.
     */
    @Test
    public void linksFromAndToOtherAppsOpenInTheBrowser() throws Exception {
        BrowserActivity browser = (BrowserActivity) new AppRun().run("https://example.com/shared");
        assertEquals("https://example.com/shared", browser.tabManager.getActiveTab().getUrl());

        Application app = RuntimeEnvironment.getApplication();
        // Cleared so the null check below only sees activities started by this VIEW intent.
        shadowOf(app).clearNextStartedActivities();
        app.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/link"))
                .addCategory(Intent.CATEGORY_BROWSABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing is recorded as started, yet the active tab changed, so the intent was resolved
        // inside the browser.
        assertNull("no activity started", shadowOf(app).getNextStartedActivity());
        assertEquals("https://example.com/link", browser.tabManager.getActiveTab().getUrl());

        BrowserTabController tab = (BrowserTabController) browser.tabManager.getActiveTab();
        // The link names a package and a percent-encoded fallback URL; with no activity installed
        // for it, the tab loads the decoded fallback.
        String link = "intent://scan/#Intent;scheme=zxing;package=com.example.scanner;"
                + "S.browser_fallback_url=https%3A%2F%2Fexample.org%2Ffallback;end";
        // The call returns true in both cases here, and the resulting load only happens once the
        // main looper runs.
        assertTrue(tab.shouldOverrideUrlLoading(link, "https://example.com/link", true, true, false, false));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://example.org/fallback", tab.getUrl());

        // Once the app is installed, the same click starts it instead.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName("com.example.scanner", "Scan"));
        // The filter matches the link's VIEW action, its browsable and default categories and its
        // scheme, so resolution now finds this activity.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(new ComponentName("com.example.scanner", "Scan"),
                new IntentFilter(Intent.ACTION_VIEW) {{ addCategory(Intent.CATEGORY_BROWSABLE); addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("zxing"); }});
        shadowOf(browser).clearNextStartedActivities();
        assertTrue(tab.shouldOverrideUrlLoading(link, "https://example.org/fallback", true, true, false, false));
        Intent started = shadowOf(browser).getNextStartedActivity();
        // The intent: wrapper is turned into the plain scheme URI and pinned to the named package,
        // while the tab stays on the fallback page.
        assertEquals("zxing://scan/", started.getDataString());
        assertEquals("com.example.scanner", started.getPackage());
        assertEquals("https://example.org/fallback", tab.getUrl());

        // From AdMob's activity, a link goes to the app that takes it, tagged with this app; an
        // ad's click-through goes to the browser, which closes the ad.
        Activity ad = Robolectric.buildActivity(AdMobIntentInterceptor.class).setup().get();
        ad.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.game")));
        assertEquals(app.getPackageName(),
                shadowOf(ad).getNextStartedActivity().getStringExtra(android.provider.Browser.EXTRA_APPLICATION_ID));
        // A new activity is built for the second case so its started-activity record begins empty.
        ad = Robolectric.buildActivity(AdMobIntentInterceptor.class).setup().get();
        ad.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.googleadservices.com/pagead/aclk?id=1")));
        assertTrue(ad.isFinishing());
        assertNull(shadowOf(ad).getNextStartedActivity());
    }
}
