/*
 * Runs a context menu in two steps. First, show lets the delegate prepare and possibly cancel the
 * menu. Then start builds an alert dialog from the delegate's current items. Each label is looked
 * up as a string resource by item id, and a click maps the row index back to the same item list.
 * Calling cancel sets a flag that start checks, and it also dismisses a dialog that is already
 * showing.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;

import java.util.List;

/**
 * Shows the items of a delegate as a context menu headed by a title, and hands the one picked to
 * the delegate.
 */
public final class ContextMenuPopup implements Cancelable {
    private final ContextMenuDelegate delegate;
    private final ViewGroup container;
    private final String title;
    /**
     * Stays null until start has shown the dialog, so cancel dismisses only a dialog that really
     * exists.
     */
    private AlertDialog dialog;
    private boolean cancelled;

    public ContextMenuPopup(ContextMenuDelegate delegate, ViewGroup container, String title) {
        this.delegate = delegate;
        this.container = container;
        this.title = title;
    }

    public final void show(Context context) {
        this.delegate.onPrepareMenu(this);
        start(context);
    }

    @Override
    public final void start(Context context) {
        // A menu cancelled while preparing, or whose container has gone, is not shown.
        if (this.cancelled || this.container.getWindowToken() == null) {
            return;
        }
        // Held in a final local so the click listener reads the same list the labels came from,
        // keeping the row index in line with the items.
        final List<ContextMenuItem> items = this.delegate.getMenuItems();
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = context.getString(items.get(i).id);
        }
        this.dialog = new AlertDialog.Builder(context).setTitle(this.title)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        delegate.onMenuItemSelected(items.get(which).id);
                    }
                }).show();
    }

    @Override
    public final void cancel() {
        this.cancelled = true;
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }
}
