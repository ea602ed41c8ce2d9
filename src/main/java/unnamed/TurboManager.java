/*
 * A singleton whose proxy field is assigned from outside; isEnabled reads both that field and the
 * compression mode.
 */
package unnamed;

import com.opera.android.turbo.TurboProxy;

/**
 * Whether web pages go through the Turbo proxy: only while the proxy runs and the data savings
 * mode asks for it.
 */
final class TurboManager {
    private static final TurboManager INSTANCE = new TurboManager();
    /** The running proxy, or null. */
    TurboProxy proxy;

    private TurboManager() {
    }

    static TurboManager getInstance() {
        return INSTANCE;
    }

    static boolean isEnabled() {
        // Without a running proxy, the mode is never read.
        if (INSTANCE.proxy == null) {
            return false;
        }
        CompressionMode mode = AppServices.createLocationHelper().getCompressionMode();
        // Both TURBO and AUTO count as on; any other mode, or null, gives false.
        return mode == CompressionMode.TURBO || mode == CompressionMode.AUTO;
    }
}
