/*
 * An immutable value for one suggestion. Callers read its type directly and the rest through final
 * getters, and isNavigable is derived from the string alone.
 */
package com.opera.android.autocomplete;

import unnamed.StringUtils;
import unnamed.SuggestionType;

/**
 * One entry of the address bar's suggestions: its kind, the address or query it stands for and
 * the title shown with it.
 */
public class Suggestion {
    public final SuggestionType type;
    private final String string;
    private final String title;

    public Suggestion(SuggestionType type, String string, String title) {
        this.type = type;
        this.string = string;
        this.title = title;
    }

    public final String getString() {
        return string;
    }

    public final String getTitle() {
        return title;
    }

    /** False for the browser's own special addresses, which are handled rather than opened. */
    public final boolean isNavigable() {
        // Computed on each call rather than stored, so it always matches the string given to the
        // constructor.
        return !StringUtils.isSpecialUrl(string);
    }
}
