/*
 * Immutable event holding a file type, built only through create because the constructor is
 * private.
 */
package unnamed;

/**
 * Reports on the bus the kind of file that a download confirmation was shown for.
 */
public final class AnalyticsEvent {
    public final FileType fileType;

    private AnalyticsEvent(FileType fileType) {
        this.fileType = fileType;
    }

    public static AnalyticsEvent create(FileType fileType) {
        return new AnalyticsEvent(fileType);
    }
}
