/*
 * A non-instantiable holder of one static install entry point that takes the Application.
 */
package unnamed;

import android.app.Application;

/**
 * The app's own Leanplum setup once the SDK has started. The app's message templates
 * (OperaAlert, OperaConfirm) are registered by the calls just before this one; nothing in the
 * tree says what more is set up here.
 */
public final class LeanplumSetup {
    private LeanplumSetup() {
    }

    public static void install(Application application) {
    }
}
