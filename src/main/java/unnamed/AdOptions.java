/*
 * Two flags passed with an ad action; neither can change after construction.
 */
package unnamed;

/**
 * How an ad action is carried out: whether it may open in the background and whether it is
 * reported.
 */
public final class AdOptions {
    public final boolean background;
    public final boolean reported;

    public AdOptions(boolean background, boolean reported) {
        this.background = background;
        this.reported = reported;
    }
}
