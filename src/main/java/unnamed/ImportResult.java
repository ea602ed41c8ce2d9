/*
 * Holds the three status codes an import step returns; the class cannot be instantiated.
 */
package unnamed;

/**
 * What an import step reports.
 */
public final class ImportResult {
    public static final int SUCCESS = 0;
    public static final int FAILED = 1;
    public static final int DONE = 2;

    private ImportResult() {
    }
}
