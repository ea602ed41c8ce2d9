/*
 * Holds the state of a list screen that is built with chained setters. setup stores the context
 * and the empty-state controller, and the other setters record resource ids. navigate scrolls the
 * empty-state controller's recycler view, showMessage shows a short toast, and destroy clears the
 * selection and drops the view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Runs a list screen: its view, the actions offered for selected items, the icon and text shown
 * while the list is empty, and the items the user has selected.
 */
public final class Controller {
    View view;
    private Context context;
    private MediaEmptyStateController emptyState;
    /**
     * Holds action string ids in the order they were added; duplicates are kept.
     */
    private final List<Integer> actions = new ArrayList<>();
    private int icon;
    private int emptyText;
    private final Set<Object> selection = new HashSet<>();

    public Controller setup(Context context, MediaEmptyStateController emptyState) {
        this.context = context;
        this.emptyState = emptyState;
        return this;
    }

    public Controller addAction(int textId) {
        actions.add(textId);
        return this;
    }

    public Controller setIcon(int iconId) {
        icon = iconId;
        return this;
    }

    public Controller setEmptyText(int textId) {
        emptyText = textId;
        return this;
    }

    public int getIcon() {
        return icon;
    }

    public int getEmptyText() {
        return emptyText;
    }

    public View getView() {
        return view;
    }

    /** Scrolls the list a screen up (negative) or down (positive). */
    public void navigate(int direction) {
        if (emptyState != null && emptyState.recyclerView != null) {
            // The distance is direction times the list height. For example, a 600-pixel list with
            // direction 2 moves 1200 pixels down, and direction -1 moves one screen up.
            emptyState.recyclerView.smoothScrollBy(0, direction * emptyState.recyclerView.getHeight());
        }
    }

    public void showMessage(String message) {
        // Prefers the stored context and falls back to the view's context; when neither exists,
        // nothing is shown.
        Context target = context != null ? context : view != null ? view.getContext() : null;
        if (target != null) {
            Toast.makeText(target, message, Toast.LENGTH_SHORT).show();
        }
    }

    public boolean hasSelection() {
        return !selection.isEmpty();
    }

    public Set<Object> getSelection() {
        // Returns the live set, so changes made by callers show up in hasSelection.
        return selection;
    }

    public void destroy() {
        selection.clear();
        view = null;
    }
}
