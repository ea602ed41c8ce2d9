package unnamed;

/**
 * Options that a download request carries.
 */
public final class DownloadOptions {
}
