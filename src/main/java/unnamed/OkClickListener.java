/*
 * Handles the OK button of the multi-choice dialog by reporting every checked position as a
 * confirmed result. The dialog button then closes the dialog itself.
 */
package unnamed;

import android.content.DialogInterface;
import android.util.SparseBooleanArray;
import android.widget.ListView;

final class OkClickListener implements DialogInterface.OnClickListener
{
    final MultiChoiceDialog owner;
    final ListView listView;
    
    OkClickListener(final MultiChoiceDialog owner, final ListView listView) {
        super();
        this.owner = owner;
        this.listView = listView;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        // Entries with false values are skipped. The first pass sizes the array to hold only
        // checked keys, in ascending order: {1: true, 2: false, 4: true} gives [1, 4].
        final SparseBooleanArray checkedItemPositions = this.listView.getCheckedItemPositions();
        int checkedCount = 0;
        for (int i = 0; i < checkedItemPositions.size(); ++i) {
            if (checkedItemPositions.valueAt(i)) {
                ++checkedCount;
            }
        }
        final int[] positions = new int[checkedCount];
        int index = 0;
        for (int j = 0; j < checkedItemPositions.size(); ++j) {
            if (checkedItemPositions.valueAt(j)) {
                positions[index] = checkedItemPositions.keyAt(j);
                ++index;
            }
        }
        this.owner.listener.onResult(true, positions);
    }
}
