/*
 * A search suggestion whose title goes to the base Suggestion along with the url; the title and
 * the text are also kept here as fields.
 */
package unnamed;

import com.opera.android.autocomplete.Suggestion;

/**
 * A suggestion that the search server predefined, with a title shown before its text.
 */
public class ServerPredefinedSuggestion extends Suggestion {
    public final String title;
    public final String text;

    public ServerPredefinedSuggestion(String url, String title, String text) {
        super(SuggestionType.SEARCH_SUGGESTION, url, title);
        this.title = title;
        this.text = text;
    }
}
