/*
 * An unchecked exception that carries only a message, with no cause.
 */
package unnamed;

public class LifecycleError extends RuntimeException {
    public LifecycleError(String message) {
        super(message);
    }
}
