/*
 * Keeps the bound favorite in one field so the click and long-press listeners, which the
 * constructor installs on the item view, can pass it to the handler. bind and unbind are final and
 * wrap the onBind hook, so subclasses only draw the cell.
 */
package unnamed;

import android.view.View;

import com.doffman.dragarea.DragArea;

/**
 * Holder of one favorite cell. Taps and long presses on the cell go to the click handler with
 * the bound favorite; an unbound cell ignores them.
 */
public abstract class FavoriteViewHolder extends BaseViewHolder implements View.OnClickListener, View.OnLongClickListener {
    protected final DragArea dragArea;
    protected final ImageLoaderHost imageLoader;
    protected final FavoriteClickHandler clickHandler;
    /**
     * Null before the first bind and after unbind; both click methods check it before calling the
     * handler.
     */
    protected FavoriteItem favorite;

    protected FavoriteViewHolder(View view, DragArea dragArea, ImageLoaderHost imageLoader, FavoriteClickHandler clickHandler) {
        super(view);
        this.dragArea = dragArea;
        this.imageLoader = imageLoader;
        this.clickHandler = clickHandler;
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
    }

    public final FavoriteItem getFavorite() {
        return favorite;
    }

    public final void bind(FavoriteItem item) {
        // Set before onBind runs, so a subclass can already read getFavorite while drawing.
        favorite = item;
        onBind(item);
    }

    public final void unbind() {
        // onBind(null) runs while favorite is still set, so the subclass can still read
        // getFavorite while clearing; onUnbind comes last, after the field is null.
        onBind(null);
        favorite = null;
        onUnbind();
    }

    /** Shows the item, or clears the cell when item is null. */
    protected abstract void onBind(FavoriteItem item);

    @Override
    public void onClick(View view) {
        if (favorite != null && clickHandler != null) {
            clickHandler.onFavoriteClick(view, favorite);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        // Returns false when unbound or without a handler, which leaves the long press unconsumed
        // by this listener.
        return favorite != null && clickHandler != null && clickHandler.onFavoriteLongClick(view, favorite);
    }
}
