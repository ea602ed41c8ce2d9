/*
 * In single-choice mode, a tap reports the checked positions as a confirmed result and closes the
 * dialog at once, without any OK button.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.util.SparseBooleanArray;

final class ItemClickListener implements AdapterView.OnItemClickListener
{
    final MultiChoiceDialog owner;
    final ListView listView;
    
    ItemClickListener(final MultiChoiceDialog owner, final ListView listView) {
        super();
        this.owner = owner;
        this.listView = listView;
    }
    
    @Override
    public final void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        // The array can hold entries whose value is false, so the first pass counts only true
        // entries to size the result.
        final SparseBooleanArray checkedItemPositions = this.listView.getCheckedItemPositions();
        int checkedCount = 0;
        for (int i = 0; i < checkedItemPositions.size(); ++i) {
            if (checkedItemPositions.valueAt(i)) {
                ++checkedCount;
            }
        }
        final int[] positions = new int[checkedCount];
        int index = 0;
        // Keys come out in ascending order; for the entries {0: false, 3: true} the result is [3].
        for (int j = 0; j < checkedItemPositions.size(); ++j) {
            if (checkedItemPositions.valueAt(j)) {
                positions[index] = checkedItemPositions.keyAt(j);
                ++index;
            }
        }
        this.owner.listener.onResult(true, positions);
        // Closing here triggers DismissListener, which clears the dialog reference.
        this.owner.dialog.dismiss();
    }
}
