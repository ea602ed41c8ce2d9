/*
 * A startup tracer that takes the place of the app's PushHandler; starting a named phase only
 * records a mark through the inherited mark method.
 */
package unnamed;

import android.content.Context;

/**
 * The application's startup timer; the application registers it as the app's PushHandler so the
 * activities and the stats can read its marks.
 */
public final class StartupTracer extends PushHandler {
    /**
     * The context is neither kept nor read, so building a tracer has no side effects.
     */
    public StartupTracer(Context context) {
    }

    /**
     * The name is passed to the inherited mark unchanged, so each call adds one mark under that
     * name.
     */
    public void begin(String name) {
        mark(name);
    }
}
