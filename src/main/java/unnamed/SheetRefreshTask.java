/*
 * Runs once the download is ready for the sheet. It detaches the pending callback and starts the
 * download if it has not started. On an immediate failure it reports the failure and closes the
 * sheet; otherwise it shows or updates the sheet. Showing refreshes views, makes the sheet
 * visible, reapplies the requested directory and hands over any queued action; a sheet that is not
 * ready is hidden and submitted instead.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.opera.android.R;
import com.opera.android.downloads.DownloadConfirmationSheet;

/**
 * Encapsulates refresh and show logic for DownloadConfirmationSheet
 */
public final class SheetRefreshTask implements Runnable {
    public final DownloadConfirmationSheet sheet;

    /**
     * Set by callers and cleared by whichever of applyDownload or runAndRefresh runs first.
     */
    public Runnable pendingAction;

    private SheetRefreshTask(DownloadConfirmationSheet sheet) {
        this.sheet = sheet;
    }

    public SheetRefreshTask(DownloadConfirmationSheet sheet, byte ignored) {
        this(sheet);
    }

    private void applyDownload() {
        DownloadConfirmationSheet.refreshViews(sheet);
        sheet.setVisibility(View.VISIBLE);

        FilePath directory = DownloadConfirmationSheet.getDuplicateChecker(sheet).download.target.getRequestedDirectory();
        // With no requested directory, the download's directory is left as it is.
        if (directory != null) {
            directory.refresh();
            DownloadConfirmationSheet.getDuplicateChecker(sheet).download.setDirectory(directory);
        }

        if (pendingAction != null) {
            DownloadConfirmationSheet.setPendingAction(sheet, pendingAction);
            // The field is cleared before applyPendingAction runs, so the action is handed off
            // once and a repeat call finds nothing queued.
            pendingAction = null;

            DownloadConfirmationSheet.applyPendingAction(sheet);
        }
    }

    public static void apply(SheetRefreshTask task) {
        task.applyDownload();
    }

    public final void runAndRefresh() {
        if (pendingAction != null) {
            // Runs the action directly, whereas applyDownload hands it to the sheet.
            pendingAction.run();
        }
        pendingAction = null;
        // refreshState is posted to the view's message queue, so it runs after the current call
        // returns.
        sheet.post(new Runnable() {
            @Override
            public final void run() {
                DownloadConfirmationSheet.refreshState(sheet);
            }
        });
    }

    public final void detach() {
        // Cancels this task through ThreadChecker, then drops the download's pending callback.
        ThreadChecker.cancel(this);
        Download download = DownloadConfirmationSheet.getDuplicateChecker(sheet).download;
        if (download.pendingCallback != null) {
            download.pendingCallback = null;
        }
    }

    public final void showOrUpdate() {
        if (DownloadConfirmationSheet.isReady(sheet)) {
            applyDownload();
        } else {
            // A sheet that is not ready is hidden and passed to submit instead of being shown.
            sheet.setVisibility(View.GONE);
            DownloadConfirmationSheet.onHidden(sheet);
            DownloadConfirmationSheet.submit(sheet, true, false, false);
        }
    }

    @Override
    public final void run() {
        // Detaching comes first, so the callback is cleared even when the download then fails.
        detach();

        if (!DownloadConfirmationSheet.getDuplicateChecker(sheet).download.started) {
            DownloadConfirmationSheet.getDuplicateChecker(sheet).download.start();

            // Only a failure right after this start is handled here; a download that had already
            // started goes straight to showOrUpdate.
            if (DownloadConfirmationSheet.getDuplicateChecker(sheet).download.getStatus() == DownloadStatus.FAILED) {
                // Any pending action runs before the toast and the close.
                runAndRefresh();

                Context context = sheet.getContext();
                String fileName = DownloadFileNames.describeFailure(context,
                        DownloadConfirmationSheet.getDuplicateChecker(sheet).download.getFailureReason());
                Toaster.make(context, context.getString(R.string.download_file_renamed_format, fileName)).show(true);
                DownloadConfirmationSheet.close(sheet);
                // Returning here skips showOrUpdate, so the closed sheet is not shown.
                return;
            }
        }

        showOrUpdate();
    }
}
