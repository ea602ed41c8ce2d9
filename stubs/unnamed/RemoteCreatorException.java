// Stand-in for the Play Services remote creator failure, under the name its callers use.
package unnamed;

/**
 * Thrown when the remote implementation of a creator cannot be loaded.
 */
public final class RemoteCreatorException extends Exception {
    public RemoteCreatorException(String message) {
        super(message);
    }
}
