package unnamed;

/**
 * The options that a download was started with, handed on to its confirmation sheet.
 */
public final class DownloadFlags {
}
