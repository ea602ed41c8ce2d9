/*
 * Builds sheets from the download confirmation layout and supplies DownloadSheetFragment as their
 * view, so its lifecycle handling wraps each sheet.
 */
package unnamed;

import com.opera.android.R;

public final class SheetFragmentFactory extends SheetBuilder {
    public SheetFragmentFactory(SheetLifecycleListener listener) {
        super(R.layout.download_confirmation_sheet, listener);
    }

    @Override
    protected final SheetView createSheetView(int layoutId, SheetLifecycleListener builderListener, SheetParams params) {
        return DownloadSheetFragment.create(layoutId, builderListener, params);
    }
}
