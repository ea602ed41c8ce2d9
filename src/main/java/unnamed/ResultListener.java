/*
 * A callback with an int result and a cancel path; the boolean overload sends SUCCESS for a grant
 * and calls onCancelled for a refusal, and it never reads the resource names.
 */
package unnamed;

/**
 * Receives the result code of a request, or its cancellation.
 */
public interface ResultListener {
    void onResult(int result);

    void onCancelled();

    /** A request that was granted or refused as a whole. */
    default void onResult(boolean granted, String[] resources) {
        if (granted) {
            onResult(ResultCodes.SUCCESS);
        } else {
            onCancelled();
        }
    }
}
