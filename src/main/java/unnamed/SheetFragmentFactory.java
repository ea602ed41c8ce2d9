package unnamed;

/**
 * Builds the sheet with a fixed layout resource and hosts it in a DownloadSheetFragment.
 */
public final class SheetFragmentFactory extends SheetBuilder {
    public SheetFragmentFactory(SheetLifecycleListener listener) {
        super(2130968732, listener);
    }

    @Override
    protected final SheetView createSheetView(int layoutId, SheetLifecycleListener builderListener, SheetParams params) {
        return DownloadSheetFragment.create(layoutId, builderListener, params);
    }
}
