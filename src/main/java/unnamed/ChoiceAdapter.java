/*
 * Shows the item strings with the platform's checkbox row layout in multi-choice mode, and its
 * radio-button row layout otherwise.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

final class ChoiceAdapter extends ArrayAdapter<String>
{
    public ChoiceAdapter(final Context context, final String[] items, final boolean multiChoice) {
        super(context, multiChoice ? android.R.layout.select_dialog_multichoice : android.R.layout.select_dialog_singlechoice, items);
    }
}
