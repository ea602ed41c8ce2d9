/*
 * Drives cookie sync end to end under Robolectric. A remote config is pushed through the dynamic
 * content dispatcher, and then the request and reply entry points are invoked by reflection. The
 * browser's CookieManager is the shared state: cookies set there before the request decide what is
 * sent, and the reply's cookies land there. Order matters, because the config must be dispatched
 * and the main looper idled before isEnabled holds and before buildRequest filters by the synced
 * domains.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.CookieManager;

import com.opera.android.AppRun;
import com.opera.android.bream.DynamicContentManager;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CookiesSyncManagerTest {
    /**
     * Invokes a non-public static method by reflection. The receiver is null, so only static
     * methods can be called this way. Any reflection failure, or an exception thrown by the
     * target, propagates as the test's Exception.
     */
    private static Object callNative(Class<?> type, String name, Class<?>[] params, Object... args) throws Exception {
        Method method = type.getDeclaredMethod(name, params);
        method.setAccessible(true);
        return method.invoke(null, args);
    }

    /** The remote config: enabled, example.com and tracker.example.net synced, the tracker blacklisted. */
    private static byte[] config() throws Exception {
        // The fields are written in a fixed order with StreamUtils. The bytes reach the config
        // parser only through dispatchEvent, and the test never reads them back.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StreamUtils.writeShort(out, 1);
        StreamUtils.writeShort(out, 2);
        StreamUtils.writeString(out, "example.com");
        out.write(0);
        StreamUtils.writeString(out, "tracker.example.net");
        out.write(0);
        StreamUtils.writeShort(out, 0);
        StreamUtils.writeShort(out, 0);
        StreamUtils.writeShort(out, 1);
        StreamUtils.writeString(out, "tracker.example.net");
        return out.toByteArray();
    }

    /**
     * Once the pushed config turns sync on, the request that the native side pulls holds the
     * browser's cookies of synced domains; the server's reply to it reaches the browser's cookies,
     * and a reply to no pending request is refused.
     */
    @Test
    public void requestAndReplyAreMerged() throws Exception {
        new AppRun().run(null);
        CookiesSyncManager manager = CookiesSyncManager.getInstance();
        // The type id routes the bytes to the cookie-sync handler, and the middle argument is
        // passed as 0. Any handling the dispatch posts runs only when the main looper is idled on
        // the next line.
        callNative(DynamicContentManager.class, "dispatchEvent", new Class<?>[] {int.class, int.class, byte[].class},
                DynamicContentType.HTTP_COOKIES_SYNC.id, 0, config());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(CookiesSyncManager.isEnabled());

        CookieManager browser = CookieManager.getInstance();
        browser.setCookie("https://example.com/", "sid=1");
        browser.setCookie("https://tracker.example.net/", "t=2");
        browser.setCookie("https://other.org/", "o=3");

        // buildRequest takes no arguments. Its bytes are parsed back with the same payload class
        // the reply is built from. Of the three cookies only sid=1 comes out: other.org is not a
        // synced domain, and tracker.example.net is on the blacklist.
        byte[] request = (byte[]) callNative(CookiesSyncManager.class, "buildRequest", new Class<?>[0]);
        CookieSyncPayload sent = CookieSyncPayload.parse(request);
        assertEquals(1, sent.cookies.size());
        assertEquals("sid", sent.cookies.get(0).name);
        assertEquals("1", sent.cookies.get(0).value);

        Cookie fromServer = new Cookie("c_user", "42", ".example.com", "/", false, -1, false);
        // The reply echoes the request's client timestamp, which is what pairs it with the pending
        // request. The server timestamp 1000 is the value later expected in syncPrefs.
        byte[] reply = new CookieSyncPayload(sent.clientTimestamp, 1000L, Collections.singletonList(fromServer)).toBytes();
        callNative(CookiesSyncManager.class, "onSyncResponse", new Class<?>[] {byte[].class}, (Object) reply);
        assertTrue(browser.getCookie("https://example.com/").contains("c_user=42"));
        assertEquals(Long.valueOf(1000L), manager.syncPrefs.lastServerTimestamp);
        assertEquals(3, manager.syncer.state.getCookies().size());

        // A second reply to the same request is stale.
        byte[] stale = new CookieSyncPayload(sent.clientTimestamp, 2000L,
                Collections.singletonList(new Cookie("late", "x", ".example.com", "/", false, -1, false))).toBytes();
        // The reply reuses the client timestamp, but no request is pending any more. It is
        // refused, so neither the late cookie nor the server timestamp 2000 is taken, and 1000
        // stays stored.
        callNative(CookiesSyncManager.class, "onSyncResponse", new Class<?>[] {byte[].class}, (Object) stale);
        assertFalse(browser.getCookie("https://example.com/").contains("late"));
        assertEquals(Long.valueOf(1000L), manager.syncPrefs.lastServerTimestamp);
    }
}
