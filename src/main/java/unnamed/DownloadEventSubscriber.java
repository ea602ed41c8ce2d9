/*
 * Relays bus events to the confirmation sheet: tab events and empty markers pass straight through,
 * and download events pass only when they concern the download held by the sheet's duplicate
 * checker.
 */
package unnamed;

import com.opera.android.downloads.DownloadConfirmationSheet;

public final class DownloadEventSubscriber {
    final DownloadConfirmationSheet sheet;

    private DownloadEventSubscriber(DownloadConfirmationSheet sheet) {
        this.sheet = sheet;
    }

    public DownloadEventSubscriber(DownloadConfirmationSheet sheet, byte ignored) {
        this(sheet);
    }

    @Subscribe
    public final void onTabEvent(TabEvent event) {
        DownloadConfirmationSheet.onTabEvent(sheet, event.tab);
    }

    @Subscribe
    public final void onEmpty(EmptyMarker ignored) {
        DownloadConfirmationSheet.onMarker(sheet);
    }

    @Subscribe
    public final void onDownloadEvent(DownloadEvent evt) {
        // equals is called on the event's download, so that download must be non-null.
        if (evt.download.equals(DownloadConfirmationSheet.getDuplicateChecker(sheet).download)) {
            DownloadConfirmationSheet.onDownloadChanged(sheet);
        }
    }
}
