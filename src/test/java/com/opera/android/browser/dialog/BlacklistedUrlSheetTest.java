/*
 * Tests the sheet that holds back links to other apps when they come from sites on the intent
 * blacklist. The test pushes a blacklist through DynamicContentManager's private dispatchEvent. It
 * registers a scanner activity with the shadow package manager so that the app link resolves. It
 * then follows the link from a listed site, from an unlisted one and from a web view page. Each
 * outcome is seen three ways: whether an activity started, what the sheet container shows, and the
 * BlacklistedUrlEvent posts this test collects by subscribing itself to the EventBus.
 */
package com.opera.android.browser.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.opera.android.AppRun;
import com.opera.android.R;
import com.opera.android.bream.DynamicContentManager;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.BlacklistedUrlEvent;
import unnamed.BrowserTabController;
import unnamed.DynamicContentType;
import unnamed.EventBus;
import unnamed.ServiceLocator;
import unnamed.Subscribe;
import unnamed.WebviewBrowserClientTest;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlacklistedUrlSheetTest {
    /**
     * An intent: URI whose scheme and package match the scanner registered in the test, so it
     * resolves to that activity.
     */
    private static final String LINK = "intent://scan/#Intent;scheme=zxing;package=com.example.scanner;end";
    /**
     * Filled by onBlacklistedUrl in posting order; the test reads entries by index, so it expects
     * one event for each answered sheet.
     */
    private final List<BlacklistedUrlEvent> events = new ArrayList<>();

    @Subscribe
    public void onBlacklistedUrl(BlacklistedUrlEvent event) {
        events.add(event);
    }

    /**
     * A link to another app on a site of the pushed intent blacklist waits on the sheet: continue
     * launches the app, cancel does not; other sites' links launch it at once. A web view page's
     * link goes through the same check.
     */
    @Test
    public void blacklistedSitesAskBeforeAnotherAppOpens() throws Exception {
        Activity browser = new AppRun().run(null);
        EventBus.register(this);
        // The payload is one byte followed by the two host patterns, each written by writeUTF as a
        // two-byte length and then modified UTF-8 bytes.
        ByteArrayOutputStream rules = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(rules);
        out.writeByte(2);
        out.writeUTF("*.fraud.example");
        out.writeUTF("127.0.0.1");
        Method dispatch = DynamicContentManager.class.getDeclaredMethod("dispatchEvent", int.class, int.class, byte[].class);
        dispatch.setAccessible(true);
        // dispatchEvent is static, hence the null receiver.
        dispatch.invoke(null, DynamicContentType.ANDROID_INTENT_BLACKLIST.id, 1, rules.toByteArray());
        ComponentName scanner = new ComponentName("com.example.scanner", "Scan");
        shadowOf(browser.getPackageManager()).addActivityIfNotPresent(scanner);
        shadowOf(browser.getPackageManager()).addIntentFilterForActivity(scanner,
                new IntentFilter(Intent.ACTION_VIEW) {{ addCategory(Intent.CATEGORY_BROWSABLE); addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("zxing"); }});
        BrowserTabController tab = (BrowserTabController) ServiceLocator.getActivityTracker().getActiveTab();
        ViewGroup sheets = browser.findViewById(R.id.sheet_fragment_container);

        assertTrue(tab.shouldOverrideUrlLoading(LINK, "https://www.fraud.example/page", true, true, false, false));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(browser).getNextStartedActivity());
        assertEquals(browser.getString(R.string.blacklisted_url_message),
                ((TextView) sheets.findViewById(R.id.blacklisted_msg)).getText().toString());
        sheets.findViewById(R.id.continue_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.example.scanner", shadowOf(browser).getNextStartedActivity().getPackage());
        assertEquals("fraud.example", events.get(0).url);
        assertTrue(events.get(0).continued);

        tab.shouldOverrideUrlLoading(LINK, "https://www.fraud.example/page", true, true, false, false);
        shadowOf(Looper.getMainLooper()).idle();
        sheets.findViewById(R.id.cancel_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(browser).getNextStartedActivity());
        assertFalse(events.get(1).continued);
        assertNull(sheets.findViewById(R.id.blacklisted_msg));

        // example.com matches neither pattern, so the scanner starts at once, no sheet appears and
        // no event is posted, which leaves the count at 2.
        tab.shouldOverrideUrlLoading(LINK, "https://example.com/page", true, true, false, false);
        assertEquals("com.example.scanner", shadowOf(browser).getNextStartedActivity().getPackage());
        assertNull(sheets.findViewById(R.id.blacklisted_msg));
        assertEquals(2, events.size());

        // A web view page's link to the app, on a listed site, asks the same way.
        WebView page = WebviewBrowserClientTest.openWebPage(browser, "http://127.0.0.1:8080/scan.html");
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "zxing://scan/"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(browser).getNextStartedActivity());
        sheets.findViewById(R.id.continue_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The started intent carries the followed link itself as its data string.
        assertEquals("zxing://scan/", shadowOf(browser).getNextStartedActivity().getDataString());
    }
}
