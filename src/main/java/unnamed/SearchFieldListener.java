/*
 * Callbacks for the field's whole life: a click, each text change with the new text, expanding or
 * collapsing, commit, dismiss, and a typed URL together with where it came from.
 */
package unnamed;

import com.opera.android.custom_views.ObservableEditText;

/**
 * Receives the events of the omnibar's search and URL fields.
 */
public interface SearchFieldListener {
    void onSearchFieldClicked(ObservableEditText text);

    void onSearchTextChanged(ObservableEditText text, CharSequence sequence);

    void onSearchModeChanged(boolean expanded);

    void onSearchCommitted();

    void onSearchDismissed();

    void onUrlEntered(CharSequence text, NavigationSource source);
}
