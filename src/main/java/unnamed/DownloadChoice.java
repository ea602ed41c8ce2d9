/*
 * One value for each way the user can answer the prompt.
 */
package unnamed;

/**
 * The user's answer to a download prompt.
 */
public enum DownloadChoice {
    DOWNLOAD,
    SCHEDULE,
    CANCEL
}
