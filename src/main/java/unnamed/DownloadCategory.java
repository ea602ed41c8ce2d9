/*
 * Coarse groups for downloads; Download.getCategory maps each file type onto one of them.
 */
package unnamed;

public enum DownloadCategory {
    APP,
    AUDIO,
    VIDEO,
    IMAGE,
    DOCUMENT,
    OTHER
}
