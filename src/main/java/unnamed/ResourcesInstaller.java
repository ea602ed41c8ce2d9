/*
 * Stores the given Resources in a static field readable within the package; it stays null until
 * the first install, and each later install replaces it.
 */
package unnamed;

import android.content.res.Resources;

/**
 * Makes the app's resources known to the parts that look them up by themselves.
 */
public final class ResourcesInstaller {
    static Resources resources;

    private ResourcesInstaller() {
    }

    public static void install(Resources appResources) {
        resources = appResources;
    }
}
