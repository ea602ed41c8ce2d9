/*
 * Singleton check that reports enabled only when the location helper's preload state equals
 * FeatureState.ENABLED.
 */
package unnamed;

public final class PreloadEnabledCheck implements FeatureCheck {

    public static final FeatureCheck ENABLED_CHECK = new PreloadEnabledCheck();

    private PreloadEnabledCheck() {
    }

    @Override
    public final boolean isEnabled() {
        return AppServices.createLocationHelper().getPreloadState() == FeatureState.ENABLED;
    }
}
