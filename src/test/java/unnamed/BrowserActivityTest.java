package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.opera.android.AppRun;
import com.opera.android.MiniActivity;
import com.opera.mini.android.Browser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrowserActivityTest {
    /**
     * Before the terms are accepted the browser hands its intent to the onboarding; once it runs,
     * a link delivered to it opens in its tab.
     */
    @Test
    public void theBrowserOpensLinksOnlyAfterTheOnboarding() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent early = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/early")).setClass(app, MiniActivity.class);
        // Only create is run; before AppRun the activity finishes at once and starts the Browser
        // component with the link carried over.
        Activity redirected = Robolectric.buildActivity(MiniActivity.class, early).create().get();
        assertTrue(redirected.isFinishing());
        Intent next = shadowOf(redirected).getNextStartedActivity();
        assertEquals(Browser.class.getName(), next.getComponent().getClassName());
        // The link is carried unchanged as the new intent's data.
        assertEquals("https://example.com/early", next.getDataString());

        BrowserActivity browser = (BrowserActivity) new AppRun().run(null);
        // Called directly, as for an activity already running when a view intent arrives; the load
        // happens only once the main looper is drained.
        browser.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/later")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://example.com/later", browser.tabManager.getActiveTab().getUrl());
    }
}
