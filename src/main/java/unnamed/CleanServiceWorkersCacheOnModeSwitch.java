/*
 * Declares a flag, off by default, for clearing the service workers cache when switching between
 * normal and private mode.
 */
package unnamed;

public final class CleanServiceWorkersCacheOnModeSwitch extends FeatureFlag {

    private CleanServiceWorkersCacheOnModeSwitch() {
        super("CleanServiceWorkersCacheOnModeSwitch",
                "Clean service workers cache on mode switch",
                "Some sites are leaking data when switching from normal to private mode and backwards",
                false);
    }
}
