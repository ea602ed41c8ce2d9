package unnamed;

/**
 * The mode of a settings status button whose options open as a link list; the single-line and
 * multi-line modes of {@link StatusMode} are 1 and 2.
 */
public final class StatusButtonMode {
    public static final int LINK = 3;

    private StatusButtonMode() {
    }
}
