/*
 * Two int result codes with no instances; SUCCESS is what ResultListener's default method sends
 * for a granted request.
 */
package unnamed;

/**
 * How a snackbar ended, for its listener: it stayed its full time, or made room for another.
 * A tap on its action is told apart, as a cancel.
 */
public final class ResultCodes {
    public static final int SUCCESS = 0;
    public static final int DISMISSED = 1;

    private ResultCodes() {
    }
}
