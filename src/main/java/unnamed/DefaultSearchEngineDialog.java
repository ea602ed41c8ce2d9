/*
 * Builds a yes/no confirm dialog that names the offered engine. When yes is pressed, that engine
 * becomes the default in the search engine manager. The same object builds the dialog and handles
 * its clicks.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Asks whether a search engine that a page offers becomes the default one.
 */
public class DefaultSearchEngineDialog implements DialogProvider, DialogInterface.OnClickListener {
    private final String searchEngine;

    public DefaultSearchEngineDialog(String searchEngine) {
        this.searchEngine = searchEngine;
    }

    @Override
    public ManagedDialog create(Context context, Tab tab) {
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setTitle("Make " + searchEngine + " your default search engine?");
        // Both buttons go to onClick below, which tells them apart by the button id.
        dialog.setPositiveButton(android.R.string.yes, this);
        dialog.setNegativeButton(android.R.string.no, this);
        return dialog;
    }

    /**
     * The only state held is the engine name, so there is nothing to tear down here.
     */
    @Override
    public void dismiss() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The negative button leaves the default engine unchanged; in both cases the dialog then
        // closes.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            SearchEngineManager.getInstance().engines.setDefault(searchEngine);
        }
        dialog.dismiss();
    }
}
