/*
 * Keeps the item and state a list row was last bound with, so subclasses can read them; onUnbind
 * drops both so a recycled row keeps nothing of its old item.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A list view holder that remembers the item it shows and the state it was last bound in.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    protected ViewItem item;
    protected ViewState currentState;

    public BaseViewHolder(View view) {
        super(view);
    }

    protected void bindItem(ViewItem viewItem) {
        item = viewItem;
    }

    /**
     * Records only the state; the item is set through bindItem.
     */
    protected void bindItemState(ViewItem viewItem, ViewState viewState) {
        currentState = viewState;
    }

    protected void onUnbind() {
        item = null;
        currentState = null;
    }

    /** Called with the holder's new bounds after its view is laid out. */
    public void onLayout(int left, int top, int right, int bottom) {
    }
}
