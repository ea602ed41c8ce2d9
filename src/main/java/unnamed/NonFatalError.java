/*
 * An unchecked exception holding only a message, for errors the app reports and continues past.
 */
package unnamed;

/**
 * An error that is reported but does not stop the app.
 */
public class NonFatalError extends RuntimeException {
    public NonFatalError(String message) {
        super(message);
    }
}
