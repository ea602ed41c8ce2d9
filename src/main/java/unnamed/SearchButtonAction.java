package unnamed;

import android.view.View;

/**
 * The search button of the bottom bar: it puts the focus in the search field.
 */
final class SearchButtonAction implements View.OnClickListener {
    private final BrowserActivity activity;

    SearchButtonAction(BrowserActivity activity, byte unused) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onSearchFieldClicked(activity.omniBar.getSearchField());
    }
}
