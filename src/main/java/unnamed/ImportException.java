/*
 * Carries only a message that describes why the read failed.
 */
package unnamed;

/**
 * Thrown when stored bookmarks cannot be read.
 */
public class ImportException extends Exception {
    public ImportException(String message) {
        super(message);
    }
}
