// Stand-in for the social SDK's start-up: there is no SDK server here, so it only keeps the
// application id and notes that it was initialized.
package unnamed;

import android.content.Context;

public final class SdkInitializer {
    private static String applicationId;
    private static boolean initialized;

    private SdkInitializer() {
    }

    /**
     * Synchronized like initialize, so initialize reads the latest id that was set.
     */
    public static synchronized void setApplicationId(String id) {
        applicationId = id;
    }

    /**
     * initialized becomes true only when an id was set first and the context is non-null. Calling
     * this before setApplicationId, or again with a null context, makes it false.
     */
    public static synchronized void initialize(Context context) {
        initialized = applicationId != null && context != null;
    }
}
