/*
 * Receives a text request's outcome: the body string, or a status code (or -1) with a message.
 */
package unnamed;

public interface ResponseCallback {
    void onSuccess(Object response);
    void onError(int code, String message);
}
