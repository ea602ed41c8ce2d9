package unnamed;

import com.opera.android.autocomplete.Suggestion;

public class SuggestionSelectedEvent {
    public final Suggestion suggestion;

    SuggestionSelectedEvent(Suggestion suggestion) {
        this.suggestion = suggestion;
    }
}
