/*
 * Used as the loader's map key, compared by identity. startedAt holds its creation time in
 * wall-clock milliseconds.
 */
package unnamed;

/**
 * Handle of one thumbnail load started by {@link ThumbnailLoader}; pass it back to cancel the
 * load before its callback runs.
 */
public final class ThumbnailRequest {
    public final long startedAt = System.currentTimeMillis();
}
