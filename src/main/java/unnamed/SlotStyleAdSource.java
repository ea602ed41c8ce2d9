/*
 * Presenter that reports one of two view types, each generated once when the class loads: the
 * small key for AdSize.SMALL and the large key for any other size.
 */
package unnamed;

/**
 * 根据槽位样式提供样式键的广告
 */
public final class SlotStyleAdSource extends AdPresenter {

    public static final int largeStyleKey = generateViewType();

    public static final int smallStyleKey = generateViewType();

    private final int styleKey;

    SlotStyleAdSource(AdItem response, AdSize style, AdEventListener2 ad, AdSlotInfo adPlacementKey) {
        super(response, style, ad, adPlacementKey);
        this.styleKey = style == AdSize.SMALL ? smallStyleKey : largeStyleKey;
    }

    @Override
    public final int getViewType() {
        return this.styleKey;
    }

}
