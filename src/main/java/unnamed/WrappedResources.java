/*
 * A Resources subclass built from another instance's assets, display metrics and configuration, so
 * lookups resolve the same way.
 */
package unnamed;

import android.content.res.Resources;

/**
 * The app's resources, on the same assets and configuration as the base ones.
 */
public final class WrappedResources extends Resources {
    public WrappedResources(Resources base) {
        super(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration());
    }
}
