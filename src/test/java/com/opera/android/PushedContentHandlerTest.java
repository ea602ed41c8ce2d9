/*
 * Feeds blobs into the content dispatch path by calling the static dispatchEvent through
 * reflection, then checks each consumer's state. An AppRun walk first brings the app up, so its
 * subscriptions exist. push runs the main looper after each dispatch, so posted work finishes
 * before the asserts. The last part calls notifyResult directly and checks both the listener's
 * argument and the stored due time.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.opera.android.bream.DynamicContentManager;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.AppServices;
import unnamed.DynamicContentType;
import unnamed.PageLoadStats2;
import unnamed.UpdateListener;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushedContentHandlerTest {
    /**
     * Invokes a private static method: setAccessible lifts the access check, and the null receiver
     * works because the method is static.
     */
    private static void callNative(Class<?> type, String name, Class<?>[] params, Object... args) throws Exception {
        Method method = type.getDeclaredMethod(name, params);
        method.setAccessible(true);
        method.invoke(null, args);
    }

    private static void push(DynamicContentType type, int version, byte[] data) throws Exception {
        // Passes the type's numeric id, the version and the raw bytes.
        callNative(DynamicContentManager.class, "dispatchEvent", new Class<?>[] {int.class, int.class, byte[].class},
                type.id, version, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Blobs that the server pushes for the types the app subscribed to at its start reach their
     * contents: the third-party tools' launch interval and the page load stats' host rules. A
     * finished update that changed the day sets the next one a day later.
     */
    @Test
    public void pushedContentReachesItsUsers() throws Exception {
        new AppRun().run(null);

        ByteArrayOutputStream tools = new ByteArrayOutputStream();
        // DataOutputStream writes big-endian, so each writeShort is two bytes, high byte first.
        DataOutputStream out = new DataOutputStream(tools);
        out.writeByte(2);
        out.writeByte('L');
        out.writeShort(2);
        // 12 is the value the test later reads back as min_interval_hours.
        out.writeShort(12);
        out.writeByte('x');
        out.writeShort(3);
        out.write(new byte[3]);
        push(DynamicContentType.THIRD_PARTY_TOOLS_CONFIG, 4, tools.toByteArray());
        assertEquals(12, AppServices.getLeanplumConfig().launchSettings.prefsHolder.getPreferences()
                .getInt("min_interval_hours", 0));

        ByteArrayOutputStream rules = new ByteArrayOutputStream();
        out = new DataOutputStream(rules);
        out.writeShort(1);
        out.writeByte(1);
        out.writeShort(2);
        // The host's length, 11, is written as a short before its bytes; writeBytes keeps only the
        // low byte of each char, which is exact for ASCII.
        out.writeShort("example.com".length());
        out.writeBytes("example.com");
        push(DynamicContentType.PAGE_LOAD_STATS, 1, rules.toByteArray());
        assertEquals(65538, PageLoadStats2.getInstance().lookupId("https://www.example.com/page"));
        assertEquals(-1, PageLoadStats2.getInstance().lookupId("https://example.org/"));

        boolean[] result = {false};
        // The one-element array lets the lambda record its argument, since a captured local
        // variable cannot be assigned.
        UpdateListener listener = dayChanged -> result[0] = dayChanged;
        // The handler's class is instrumented (the engine's stand-in) and reads Robolectric's clock.
        long before = org.robolectric.shadows.ShadowSystem.currentTimeMillis();
        callNative(PushedContentHandler.class, "notifyResult",
                new Class<?>[] {UpdateListener.class, boolean.class, String.class}, listener, true, null);
        assertTrue(result[0]);
        long due = AppServices.createLocationHelper().getLong("push_content_update_time");
        // A lower bound only: the due time is at least one day after the time read before the
        // call.
        assertTrue(due >= before + TimeUnit.DAYS.toMillis(1));
    }
}
