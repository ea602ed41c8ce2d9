/*
 * Static access to native engine settings: client cookies, campaign and a time delta. It also
 * keeps a list of StatListener objects, which dispatchEvent calls in registration order. Cookie,
 * campaign and listener registration assert the main thread; dispatchEvent, getTimeDelta and
 * getDeviceId do not.
 */
package unnamed;

import com.opera.android.browser.obml.Reksio;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NativeStats
{
    private static final List<StatListener> listeners;
    
    public static String getClientCookies() {
        ThreadChecker.assertMainThread();
        return Reksio.Native.getSetting("Cookies", "Client");
    }
    
    public static void addListener(final StatListener statListener) {
        ThreadChecker.assertMainThread();
        NativeStats.listeners.add(statListener);
    }
    
    public static void dispatchEvent(final String category, final String name, final String value) {
        final Iterator<StatListener> iterator = NativeStats.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onEvent(category, name, value);
        }
    }
    
    public static String getCampaign() {
        ThreadChecker.assertMainThread();
        return Reksio.Native.getSetting("General", "Campaign");
    }
    
    public static long getTimeDelta() {
        // Joins two 32-bit settings into one long, high half first. Masking stops a negative low
        // half from sign-extending over the high bits: high 1 and low -1 give 0x1FFFFFFFF.
        return (long)Reksio.Native.getSettingInt("Encryption", "TimeDeltaH") << 32 | ((long)Reksio.Native.getSettingInt("Encryption", "TimeDeltaL") & 0xFFFFFFFFL);
    }
    
    public static String getDeviceId() {
        return DeviceKeys.getDeviceId();
    }
    
    static {
        listeners = new ArrayList<StatListener>();
    }
}
