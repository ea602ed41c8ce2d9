package unnamed;

/**
 * Receives the result code of a request, or its cancellation.
 */
public interface ResultListener {
    void onResult(int result);

    void onCancelled();
}
