/*
 * An immutable record of one search or URL entry, filled only through the constructor.
 */
package unnamed;

import java.util.List;

/**
 * A search or URL entry as the stats record it, with the typing that led to it.
 */
public class SearchActionEvent {
    public final String url;
    public final NavigationType type;
    public final int queryLength;
    public final long suggestTime;
    public final long loadTime;
    public final int suggestionCount;
    public final int position;
    public final int keystrokes;
    public final String transition;
    /**
     * Boxed, so null can stand apart from true and false.
     */
    public final Boolean cached;
    public final String defaultEngine;
    public final String usedEngine;
    /**
     * The caller's list is stored as given, not copied, so later changes to that list show here.
     */
    public final List<Character> typedChars;

    /**
     * Several ints and longs sit side by side (suggestTime and loadTime, then suggestionCount,
     * position and keystrokes), so arguments passed in the wrong order compile silently.
     */
    public SearchActionEvent(String url, NavigationType type, int queryLength, long suggestTime, long loadTime, int suggestionCount, int position, int keystrokes, String transition, Boolean cached, String defaultEngine, String usedEngine, List<Character> typedChars) {
        this.url = url;
        this.type = type;
        this.queryLength = queryLength;
        this.suggestTime = suggestTime;
        this.loadTime = loadTime;
        this.suggestionCount = suggestionCount;
        this.position = position;
        this.keystrokes = keystrokes;
        this.transition = transition;
        this.cached = cached;
        this.defaultEngine = defaultEngine;
        this.usedEngine = usedEngine;
        this.typedChars = typedChars;
    }
}
