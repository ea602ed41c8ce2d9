/*
 * Applies a selection flag to an item view and reports the current selection.
 */
package unnamed;

import android.view.View;

public interface SelectionStateHandler {
    void setSelected(View itemView, boolean isSelected, boolean isRefresh);

    boolean isSelected();
}
