/*
 * Builds an AlertDialog around a ListView of strings and reports the user's choice to a
 * MultiChoiceListener. In multi-choice mode, OK reports the checked positions and Cancel reports a
 * decline. In single-choice mode, a tap reports at once and dismisses the dialog. Cancelling also
 * reports a decline, and any dismissal clears the dialog field and the static current slot.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ListView;

public final class MultiChoiceDialog
{
    public AlertDialog dialog;
    public static MultiChoiceDialog current;
    final MultiChoiceListener listener;
    
    /**
     * checkedPositions must not be null, because both branches read its length.
     */
    public MultiChoiceDialog(final Context context, final String[] items, final boolean multiChoice, final int[] checkedPositions, final MultiChoiceListener listener) {
        super();
        this.dialog = null;
        this.listener = listener;
        final ListView listView = new ListView(context);
        final AlertDialog.Builder builder = new AlertDialog.Builder(context).setView(listView);
        builder.setCancelable(true);
        builder.setInverseBackgroundForced(true);
        // Only multi-choice mode gets buttons; single-choice mode relies on ItemClickListener
        // instead.
        if (multiChoice) {
            builder.setPositiveButton(android.R.string.ok, new OkClickListener(this, listView));
            builder.setNegativeButton(android.R.string.cancel, new CancelClickListener(this));
        }
        this.dialog = builder.create();
        listView.setAdapter(new ChoiceAdapter(context, items, multiChoice));
        listView.setFocusableInTouchMode(true);
        if (multiChoice) {
            // Mode 2 is ListView.CHOICE_MODE_MULTIPLE, and every given position is pre-checked.
            listView.setChoiceMode(2);
            for (int i = 0; i < checkedPositions.length; ++i) {
                listView.setItemChecked(checkedPositions[i], true);
            }
        }
        else {
            // Mode 1 is CHOICE_MODE_SINGLE. Only the first given position is scrolled to and
            // checked, and an empty array leaves nothing checked.
            listView.setChoiceMode(1);
            listView.setOnItemClickListener(new ItemClickListener(this, listView));
            if (checkedPositions.length > 0) {
                listView.setSelection(checkedPositions[0]);
                listView.setItemChecked(checkedPositions[0], true);
            }
        }
        this.dialog.setOnCancelListener(new CancelListener(this));
        this.dialog.setOnDismissListener(new DismissListener(this));
    }
    
    /**
     * Works only on the instance currently held in current. Dismissal then runs DismissListener,
     * which nulls current.
     */
    public static void dismissCurrent() {
        if (MultiChoiceDialog.current != null) {
            MultiChoiceDialog.current.dialog.dismiss();
        }
    }
}
