/*
 * The shared instance is built when the class first loads, so the app context must already be
 * available at that point.
 */
package unnamed;

import android.content.Context;

/**
 * What the ad code runs with: the application context.
 */
public final class SdkEnvironment {
    public static final SdkEnvironment instance = new SdkEnvironment(ServiceLocator.getAppContext());
    public final Context context;

    private SdkEnvironment(Context context) {
        this.context = context;
    }
}
