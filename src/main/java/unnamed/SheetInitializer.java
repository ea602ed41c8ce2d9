/*
 * Wires up a newly created confirmation sheet for one download: it stores the collaborators on the
 * sheet, builds a duplicate checker, then fills the options list in a fixed order. For supported
 * file types it adds the page action or label and any duplicate warning; otherwise it adds an
 * open-existing row when there is a duplicate. Then come the name and location items, an optional
 * size warning, a hidden panel of open-with and external-app rows, and a cancel row. Last come the
 * menu button, header colors and icon, and updateViews. Closing posts an analytics event with the
 * file type.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.graphics.ColorUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.opera.android.R;
import com.opera.android.downloads.DownloadConfirmationSheet;
import com.opera.android.downloads.DownloadConfirmationSheet.EditFileNameClickListener;
import com.opera.android.downloads.DownloadConfirmationSheet.ExternalHandlerClickListener;
import com.opera.android.downloads.DownloadConfirmationSheet.MenuButtonClickListener;
import com.opera.android.downloads.DownloadConfirmationSheet.MoreOptionsClickListener;
import com.opera.android.downloads.DownloadConfirmationSheet.OpenWithClickListener;
import com.opera.android.downloads.DownloadConfirmationSheet.PickLocationClickListener;
import com.opera.android.downloads.DownloadConfirmationSheet.SizeWarningClickListener;
import com.opera.android.sheet.Sheet;

public final class SheetInitializer implements SheetLifecycleListener {
    final ObserverRegistry sheetManager;
    final MenuFactory menuFactory;
    final Download download;
    final DownloadFlags flags;

    public SheetInitializer(ObserverRegistry sheetManager, MenuFactory menuFactory,
                            Download download, DownloadFlags flags) {
        this.sheetManager = sheetManager;
        this.menuFactory = menuFactory;
        this.download = download;
        this.flags = flags;
    }

    @Override
    public final void onClosed() {
        // Posts on every close, with only the file type attached and no outcome.
        EventBus.post(AnalyticsEvent.create(download.getFileType()));
    }

    @Override
    public final void onSheetCreated(Sheet sheet) {
        DownloadConfirmationSheet confirmationSheet = (DownloadConfirmationSheet) sheet;
        ObserverRegistry sheetManager = this.sheetManager;
        MenuFactory menuFactory = this.menuFactory;
        Download download = this.download;
        DownloadFlags flags = this.flags;
        // The checker must exist first, because later steps read its download and its duplicate
        // result.
        confirmationSheet.duplicateChecker = new DuplicateChecker(confirmationSheet.getContext(), download);
        confirmationSheet.sheetManager = sheetManager;
        // Read below to decide whether the page action is offered.
        confirmationSheet.sourceTab = download.getSourceTab();
        confirmationSheet.flags = flags;
        confirmationSheet.menuFactory = menuFactory;
        confirmationSheet.headerView = confirmationSheet.findViewById(R.id.download_sheet_header);
        confirmationSheet.footerView = confirmationSheet.findViewById(R.id.download_sheet_footer);
        // Every option row below is appended to this container, in the order of the steps.
        confirmationSheet.optionsContainer = (LinearLayout) confirmationSheet.findViewById(R.id.download_sheet_options);
        FileType fileType = confirmationSheet.duplicateChecker.download.getFileType();
        LayoutInflater inflater = LayoutInflater.from(confirmationSheet.getContext());
        FileTypes.init();
        if (FileTypes.isSupported(fileType)) {
            ViewGroup container = confirmationSheet.optionsContainer;
            // The download action is offered only while the source tab exists and is active;
            // otherwise only a page label appears.
            if (confirmationSheet.sourceTab != null && confirmationSheet.sourceTab.isActive()) {
                confirmationSheet.addOption(inflater, container, R.string.icon_page, R.string.download_action_label, 0)
                        .setOnClickListener(new SheetActionClickListener(confirmationSheet));
                // With a duplicate the info label reads replace-existing, otherwise open-page.
                confirmationSheet.addLabel(inflater, container, R.string.icon_info,
                        confirmationSheet.duplicateChecker.hasDuplicate() ? R.string.download_replace_existing : R.string.download_open_page);
            } else {
                confirmationSheet.addLabel(inflater, container, R.string.icon_page, R.string.download_open_page_label);
            }
            if (confirmationSheet.duplicateChecker.hasDuplicate()) {
                // Inflated with attachToRoot false and then added directly, so the view is added
                // once.
                container.addView(inflater.inflate(R.layout.download_duplicate_warning, container, false));
            }
        } else if (confirmationSheet.duplicateChecker.hasDuplicate()) {
            confirmationSheet.addOption(inflater, confirmationSheet.optionsContainer, R.string.icon_file, R.string.download_open_existing,
                    R.string.download_open_existing_subtitle).setOnClickListener(new OpenExistingClickListener(confirmationSheet));
        }
        if (confirmationSheet.duplicateChecker.hasDuplicate()) {
            // With a duplicate, both name and location are editable rows with click handlers; the
            // name row passes true and the location row false.
            confirmationSheet.fileNameItem = confirmationSheet.addEditableItem(inflater,
                    confirmationSheet.optionsContainer, R.string.download_file_name_label, R.string.icon_edit, true,
                    new EditFileNameClickListener(confirmationSheet));
            confirmationSheet.locationItem = confirmationSheet.addEditableItem(inflater,
                    confirmationSheet.optionsContainer, R.string.download_location_label, R.string.icon_folder, false,
                    new PickLocationClickListener(confirmationSheet));
        } else {
            // Without a duplicate only a location row is added, labelled with the download button
            // text and no click handler; fileNameItem is not assigned here.
            confirmationSheet.locationItem = confirmationSheet.addEditableItem(inflater,
                    confirmationSheet.optionsContainer, R.string.download_button, R.string.icon_folder, false, null);
        }
        LinearLayout container = confirmationSheet.optionsContainer;
        // Example: with the experiment off, a 20 MB file passes the 15 MB limit, so the row
        // appears unless size warnings are disabled in preferences.
        if (DuplicateChecker.isLargeDownload(confirmationSheet.duplicateChecker.download)
                && !ServiceLocator.getPreferences().getDownloadPreferences().isSizeWarningDisabled()) {
            confirmationSheet.sizeWarningView = confirmationSheet.addOption(inflater, container, R.string.icon_warning,
                    R.string.download_on_wifi_only, R.string.download_size_warning_message);
            confirmationSheet.sizeWarningView.setOnClickListener(new SizeWarningClickListener(confirmationSheet));
        }
        ViewGroup parent = confirmationSheet.optionsContainer;
        // Collects the secondary rows; it is wrapped in the frame built below.
        LinearLayout layout = new LinearLayout(confirmationSheet.getContext());
        // The panel starts gone with height 0 and is revealed elsewhere.
        layout.setOrientation(LinearLayout.VERTICAL);
        confirmationSheet.addOption(inflater, layout, R.string.icon_open_with, R.string.download_open_with_other_app, 0)
                .setOnClickListener(new OpenWithClickListener(confirmationSheet));
        // A null intent means no external handler: the flag is left untouched and that row is
        // skipped.
        Intent intent = DownloadFileNames.findHandlerIntent();
        if (intent != null) {
            confirmationSheet.hasExternalHandler = true;
            confirmationSheet.addOption(inflater, layout, R.string.icon_external_app, R.string.download_open_in_other_app, 0)
                    .setOnClickListener(new ExternalHandlerClickListener(confirmationSheet, intent));
        }
        confirmationSheet.moreOptionsFrame = new FrameLayout(confirmationSheet.getContext());
        confirmationSheet.moreOptionsFrame.setVisibility(View.GONE);
        confirmationSheet.moreOptionsFrame.addView(layout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0, Gravity.TOP));
        parent.addView(confirmationSheet.moreOptionsFrame, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        // Added after the hidden frame, so this row sits below it.
        confirmationSheet.addOption(inflater, confirmationSheet.optionsContainer, R.string.icon_cancel, R.string.cancel_button, 0)
                .setOnClickListener(new MoreOptionsClickListener(confirmationSheet));
        View menuButton = confirmationSheet.findViewById(R.id.download_sheet_menu_button);
        menuButton.setOnClickListener(new MenuButtonClickListener(confirmationSheet, menuButton));
        View headerBackground = confirmationSheet.findViewById(R.id.download_sheet_header_background);
        ImageView icon = (ImageView) confirmationSheet.findViewById(R.id.download_sheet_icon);
        // The theme color for the file type, darkened by a black overlay at alpha 77 of 255, about
        // 30 percent.
        int color = ColorUtils.compositeColors(Color.argb(77, 0, 0, 0),
                DownloadFileNames.getThemeColor(confirmationSheet.getContext(), fileType));
        headerBackground.setBackgroundColor(color);
        // The header background and the footer share the same blended color.
        confirmationSheet.footerView.setBackgroundColor(color);
        DownloadFileNames.applyIcon(icon, fileType);
        // Runs last, after every view it may touch has been built and assigned.
        confirmationSheet.updateViews();
    }
}
