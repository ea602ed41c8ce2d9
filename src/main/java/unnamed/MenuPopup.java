/*
 * Collects item text ids and their resolved labels in two parallel lists. show then builds a modal
 * ListPopupWindow whose adapter position indexes both lists. Width and items must be set before
 * show, and each show makes a new window from the lists as they are then.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * A popup list of menu items at an anchor view; a tap on an item hands its text id to the
 * handler and closes the popup.
 */
public final class MenuPopup {
    /**
     * Hears the item picked.
     */
    public interface Handler {
        void onItemClicked(int textId);
    }

    private final Context context;
    private final Handler handler;
    private final View anchor;
    /**
     * ids and labels share indexes, because addItem always appends to both together.
     */
    private final List<Integer> ids = new ArrayList<>();
    private final List<String> labels = new ArrayList<>();
    private int width = ListPopupWindow.WRAP_CONTENT;

    MenuPopup(Context context, Handler handler, View anchor) {
        this.context = context;
        this.handler = handler;
        this.anchor = anchor;
    }

    final void setWidth(int width) {
        this.width = width;
    }

    /**
     * @param iconId the icon's glyph string; the list shows the text only
     */
    final void addItem(int textId, int iconId) {
        ids.add(textId);
        // The label is resolved once, when the item is added.
        labels.add(context.getString(textId));
    }

    final void addCheckItem(int textId) {
        // Same as addItem with icon 0.
        addItem(textId, 0);
    }

    final void show() {
        final ListPopupWindow popup = new ListPopupWindow(context);
        popup.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, labels));
        popup.setAnchorView(anchor);
        popup.setWidth(width);
        // A modal popup receives all touch and key input while it is shown.
        popup.setModal(true);
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup closes first. Then the handler gets the item's text id, found by
                // mapping the position through ids.
                popup.dismiss();
                handler.onItemClicked(ids.get(position));
            }
        });
        popup.show();
    }
}
