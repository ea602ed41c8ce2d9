package unnamed;

import android.app.Application;

/**
 * The app's own Leanplum setup once the SDK has started. The message templates register
 * themselves, and the SDK stand-in needs nothing more, so there is nothing left to set up.
 */
public final class LeanplumSetup {
    private LeanplumSetup() {
    }

    public static void install(Application application) {
    }
}
