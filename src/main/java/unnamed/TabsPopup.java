/*
 * Wraps a modal ListPopupWindow that is anchored to a view and fed by the tabs adapter; a click
 * dismisses it and hands the clicked tab to the adapter's listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

/**
 * A popup at the tabs button that lists the open tabs.
 */
final class TabsPopup {
    private final ListPopupWindow popup;

    TabsPopup(Context context, final TabsMenuAdapter adapter, View anchor) {
        popup = new ListPopupWindow(context);
        popup.setAdapter(adapter);
        popup.setAnchorView(anchor);
        popup.setModal(true);
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissed before the listener runs, so the switch happens after the popup is
                // gone.
                popup.dismiss();
                adapter.listener.onTabPicked(adapter.getItem(position));
            }
        });
    }

    final void show() {
        popup.show();
    }
}
