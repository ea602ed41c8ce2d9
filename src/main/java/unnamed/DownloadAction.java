/*
 * Names the choices for a resolved media download; the comments on each constant describe them.
 */
package unnamed;

/**
 * What to do with a media download once it is resolved.
 */
public enum DownloadAction {
    /** Only resolve and name it. */
    HIDE,
    /** Ask the user when its size is unknown or it is a duplicate, else start it. */
    ASK,
    DOWNLOAD,
    SCHEDULE_FOR_WIFI
}
