package unnamed;

/**
 * Receives the response of a request.
 */
public interface ResponseHandle {
}
