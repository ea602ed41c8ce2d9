package unnamed;

/**
 * The results that a snackbar or dialog hands to its listener.
 */
public final class ResultCodes {
    public static final int SUCCESS = 0;
    public static final int TIMED_OUT = 1;

    private ResultCodes() {
    }
}
