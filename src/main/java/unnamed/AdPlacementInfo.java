/*
 * Pairs a placement id with untyped extra data; AdRequest passes its action type as the extras.
 */
package unnamed;

/**
 * The placement an ad configuration is asked for: its id, and the extra data sent along.
 */
public final class AdPlacementInfo {
    public final String pid;
    public final Object extras;

    public AdPlacementInfo(String pid, Object extras) {
        this.pid = pid;
        this.extras = extras;
    }
}
