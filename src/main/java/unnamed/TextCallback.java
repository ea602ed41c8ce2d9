/*
 * Names of events, each holding a string value equal to its constant name. fromValue maps a string
 * back to its constant by a linear search over values() and returns ILLEGAL when nothing matches.
 * That way no input string ever gives null.
 */
package unnamed;

public enum TextCallback {
    IMPRESSION("IMPRESSION"), VIEWABLE_IMPRESSION(
            "VIEWABLE_IMPRESSION"), CLICK("CLICK"), DISCARD(
                    "DISCARD"), MISSING("MISSING"), VIDEO_LOAD(
                            "VIDEO_LOAD"), VIDEO_START(
                                    "VIDEO_START"), VIDEO_FIRSTQUARTILE(
                                            "VIDEO_FIRSTQUARTILE"), VIDEO_MIDPOINT(
                                                    "VIDEO_MIDPOINT"), VIDEO_THIRDQUARTILE(
                                                            "VIDEO_THIRDQUARTILE"), VIDEO_COMPLETE(
                                                                    "VIDEO_COMPLETE"), VIDEO_ERROR(
                                                                            "VIDEO_ERROR"), VIDEO_SKIP(
                                                                                    "VIDEO_SKIP"), VIDEO_STOP(
                                                                                            "VIDEO_STOP"), VIDEO_PAUSE(
                                                                                                    "VIDEO_PAUSE"), VIDEO_RESUME(
                                                                                                            "VIDEO_RESUME"), VIDEO_FULLSCREEN(
                                                                                                                    "VIDEO_FULLSCREEN"), ILLEGAL(
                                                                                                                            "ILLEGAL");
    
    /**
     * The text form that fromValue compares against.
     */
    public String value;
    
    private TextCallback(String v) {
        this.value = v;
    }

    public static TextCallback fromValue(String v) {
        TextCallback[] callbacks = values();
        int count = callbacks.length;

        for (int i = 0; i < count; ++i) {
            TextCallback callback = callbacks[i];
            // The match is exact and case-sensitive, e.g. "CLICK" gives CLICK but "click" gives
            // ILLEGAL; a null argument matches nothing.
            if (callback.value.equals(v)) {
                return callback;
            }
        }

        // The string "ILLEGAL" also returns this constant, so callers cannot tell it apart from an
        // unknown value.
        return ILLEGAL;
    }
}
