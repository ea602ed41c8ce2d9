/*
 * A FavoriteViewHolder for the list layout. The constructor finds the icon and title views and
 * puts a touch listener on the icon. onBind fills both views from a FavoriteItem, or clears them
 * for null.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.doffman.dragarea.DragArea;

/**
 * List row: icon and title of the favorite. Touching the icon starts dragging the row.
 */
public final class ListFavoriteViewHolder extends FavoriteViewHolder {
    private final ImageView icon;
    private final TextView title;
    private final FavoriteListAdapter listAdapter;
    private final FavoriteDragHandler dragHandler;

    public ListFavoriteViewHolder(View view, DragArea dragArea, ImageLoaderHost imageLoader, FavoriteListAdapter listAdapter,
            FavoriteClickHandler clickHandler, FavoriteDragHandler dragHandler) {
        super(view, dragArea, imageLoader, clickHandler);
        this.icon = view.findViewById(R.id.icon);
        this.title = view.findViewById(R.id.title);
        this.listAdapter = listAdapter;
        this.dragHandler = dragHandler;
        this.icon.setOnTouchListener((v, event) -> {
            // Only the first finger down starts a drag, and only when a favorite is bound and a
            // drag handler was given. Returning true consumes the rest of that gesture, while
            // false leaves the icon's touch handling as usual.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN && favorite != null && this.dragHandler != null) {
                this.dragHandler.startDrag(this);
                return true;
            }
            return false;
        });
    }

    public FavoriteListAdapter getListAdapter() {
        return listAdapter;
    }

    @Override
    protected void onBind(FavoriteItem item) {
        if (item == null) {
            title.setText(null);
            icon.setImageDrawable(null);
            return;
        }
        title.setText(item.getTitle());
        if (imageLoader != null) {
            // The icon view's layout width is passed as the size to load.
            imageLoader.loadIcon(item, icon, icon.getLayoutParams().width);
        }
    }
}
