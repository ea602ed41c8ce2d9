/*
 * Causes of a download failure, each tagged with whether authentication could help; only
 * AUTH_REQUIRED sets that flag.
 */
package unnamed;

/**
 * Why a download failed. Saved errors store the ordinal, so new causes go at the end.
 */
public enum DownloadFailureCause {
    UNKNOWN(false),
    INTERRUPTED(false),
    AUTH_REQUIRED(true);

    /** Whether signing in may let the download succeed. */
    public final boolean requiresAuth;

    DownloadFailureCause(boolean requiresAuth) {
        this.requiresAuth = requiresAuth;
    }
}
