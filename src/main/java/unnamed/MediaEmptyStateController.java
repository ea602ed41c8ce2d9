/*
 * setNonEmpty toggles visibility between every list child of the fragment's content container and
 * one empty-state text view. That view is created on the first empty call and then reused.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.opera.android.downloads.media.MediaDownloadsFragment;

/**
 * The empty state of the media downloads screen: the list shows while it has items, and the
 * screen's empty text shows in its place while it has none.
 */
public final class MediaEmptyStateController {
    private final MediaDownloadsFragment fragment;
    /** The list, once the screen's view holds it. */
    public RecyclerView recyclerView;
    private TextView emptyView;

    public MediaEmptyStateController(MediaDownloadsFragment fragment, byte unused) {
        this.fragment = fragment;
    }

    public void setNonEmpty(boolean nonEmpty) {
        ViewGroup container = fragment.contentContainer;
        // Before the fragment has a container, nothing changes and no empty view is made.
        if (container == null) {
            return;
        }
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child instanceof RecyclerView) {
                // Each list child found is shown or hidden; if there are several, the field keeps
                // the last one.
                recyclerView = (RecyclerView) child;
                child.setVisibility(nonEmpty ? View.VISIBLE : View.GONE);
            }
        }
        // Created lazily: a first call with true makes no view, and the first false call builds
        // it, with the text and top icon read once from the fragment's controller.
        if (emptyView == null && !nonEmpty) {
            emptyView = new TextView(container.getContext());
            emptyView.setGravity(Gravity.CENTER);
            emptyView.setText(fragment.controller.getEmptyText());
            emptyView.setCompoundDrawablesWithIntrinsicBounds(0, fragment.controller.getIcon(), 0, 0);
            container.addView(emptyView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (emptyView != null) {
            emptyView.setVisibility(nonEmpty ? View.GONE : View.VISIBLE);
        }
    }
}
