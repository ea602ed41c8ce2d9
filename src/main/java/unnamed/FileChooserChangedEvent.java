/*
 * Event that carries the new file chooser setting as a string after it changes.
 */
package unnamed;

public final class FileChooserChangedEvent {
    public final String chooserType;

    public FileChooserChangedEvent(String chooserType) {
        this.chooserType = chooserType;
    }
}
