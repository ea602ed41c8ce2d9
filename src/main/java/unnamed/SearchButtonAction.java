/*
 * On click, passes the search field to the activity if that field is shown, and the address field
 * otherwise.
 */
package unnamed;

import android.view.View;

import com.opera.android.custom_views.ObservableEditText;

/**
 * The search button of the bottom bar: it puts the focus in the search field, or in the address
 * field while the search field is hidden, where typed words are searched for too.
 */
final class SearchButtonAction implements View.OnClickListener {
    private final BrowserActivity activity;

    /**
     * The byte argument is ignored.
     */
    SearchButtonAction(BrowserActivity activity, byte unused) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ObservableEditText searchField = activity.omniBar.getSearchField();
        // isShown is false when the field or any of its ancestors is not visible, so a hidden
        // parent also sends focus to the address field.
        activity.onSearchFieldClicked(searchField.isShown() ? searchField : activity.omniBar.getUrlField());
    }
}
