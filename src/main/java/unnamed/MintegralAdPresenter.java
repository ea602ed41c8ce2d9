/*
 * Presenter for Mintegral native ads that picks one of two view types from the ad size.
 */
package unnamed;

public final class MintegralAdPresenter extends AdPresenter {
    /**
     * Each type is generated once when the class loads and shared by all presenters.
     */
    public static final int largeLayout = generateViewType();
    public static final int smallLayout = generateViewType();
    private final int layout;

    MintegralAdPresenter(MintegralNativeAd mintegralNativeAd, AdSize adSize, AdEventListener2 adEventListener2, AdContext adContext) {
        super(mintegralNativeAd, adSize, adEventListener2, adContext);
        // Only SMALL maps to the small layout; every other size uses the large one.
        layout = adSize == AdSize.SMALL ? smallLayout : largeLayout;
    }

    @Override
    public final int getViewType() {
        return this.layout;
    }
}
