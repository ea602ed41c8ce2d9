/*
 * Static list of dimmers with the newest last, so current returns the most recently registered
 * one. Unregistering that dimmer makes the previous one current again.
 */
package unnamed;

import com.opera.android.Dimmer;

import java.util.ArrayList;
import java.util.List;

/**
 * The dimmers of the sheet wrappers now attached to a window, most recent last.
 */
public final class DimmerRegistry {
    private static final List<Dimmer> dimmers = new ArrayList<>();

    private DimmerRegistry() {
    }

    public static void register(Dimmer dimmer) {
        // Null dimmers and dimmers already in the list are ignored, so each appears once and keeps
        // its original place.
        if (dimmer != null && !dimmers.contains(dimmer)) {
            dimmers.add(dimmer);
        }
    }

    public static void unregister(Dimmer dimmer) {
        // Removing a dimmer that is not registered does nothing.
        dimmers.remove(dimmer);
    }

    /**
     * The dimmer registered last, or null.
     */
    public static Dimmer current() {
        return dimmers.isEmpty() ? null : dimmers.get(dimmers.size() - 1);
    }
}
