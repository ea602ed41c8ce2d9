/*
 * Immutable event data for a started download: both fields are final and set once.
 */
package unnamed;

/**
 * Posted when a download starts: the name of its file and whether it runs in a private tab.
 */
public class DownloadStartedEvent {
    public final String fileName;
    public final boolean isPrivate;

    public DownloadStartedEvent(String fileName, boolean isPrivate) {
        this.fileName = fileName;
        this.isPrivate = isPrivate;
    }
}
