package unnamed;

import com.opera.android.autocomplete.Suggestion;

/**
 * Told when a suggestion is picked or its button (copy into the address field) is tapped; each
 * name hands on to the listener's own.
 */
public interface SuggestionListener {
    default void onSuggestionClicked(Suggestion suggestion) {
        onSuggestionSelected(suggestion);
    }

    default void onSuggestionButtonClicked(Suggestion suggestion) {
        onSuggestionCopied(suggestion);
    }

    void onSuggestionSelected(Suggestion suggestion);

    void onSuggestionCopied(Suggestion suggestion);
}
