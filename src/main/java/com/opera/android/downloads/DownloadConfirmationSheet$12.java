package com.opera.android.downloads;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.opera.android.R;

import unnamed.SheetMenuCallback;

/**
 * Opens the sheet's menu under its menu button: edit the file name, or copy the link.
 */
public final class DownloadConfirmationSheet$12 implements View.OnClickListener {
    final DownloadConfirmationSheet sheet;
    final View menuButton;

    public DownloadConfirmationSheet$12(DownloadConfirmationSheet sheet, View menuButton) {
        this.sheet = sheet;
        this.menuButton = menuButton;
    }

    @Override
    public final void onClick(View view) {
        final SheetMenuCallback callback = new SheetMenuCallback(sheet, (byte) 0);
        PopupMenu menu = new PopupMenu(menuButton.getContext(), menuButton);
        menu.getMenu().add(0, R.id.menuid_download_edit, 0, R.string.download_file_name_label);
        menu.getMenu().add(0, R.id.menuid_download_copy_link, 1, R.string.copy_link);
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return callback.onItemClicked(item.getItemId());
            }
        });
        menu.show();
    }
}
