/*
 * Int constants rather than an enum: DEFAULT is 0 and FULLSCREEN is 1.
 */
package unnamed;

/**
 * How the video controls are laid out: within the page, or over the whole screen.
 */
public final class ViewMode {
    public static final int DEFAULT = 0;
    public static final int FULLSCREEN = 1;

    private ViewMode() {
    }
}
