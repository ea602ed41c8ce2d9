/*
 * Presenter for a native ad card that reports one of two view types, chosen by size.
 */
package unnamed;

public final class NativeAdViewItem extends AdPresenter
{
    public static final int BIG_VIEW_TYPE;
    public static final int SMALL_VIEW_TYPE;
    private final int viewType;

    static 
    {
        // Generated once when the class loads, and shared by every instance.
        BIG_VIEW_TYPE = generateViewType();
        SMALL_VIEW_TYPE = generateViewType();
    }

    NativeAdViewItem(NativeAdItem nativeAdItem, AdSize size, AdEventListener2 eventListener, AdFormatter formatter)
    {
        super(nativeAdItem, size, eventListener, formatter);
        // Only AdSize.BIG maps to the big type; every other size, including null, gets the small
        // one.
        viewType = size != AdSize.BIG ? SMALL_VIEW_TYPE : BIG_VIEW_TYPE;
    }

    @Override
    public final int getViewType()
    {
        return viewType;
    }
}
