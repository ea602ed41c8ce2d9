/*
 * An immutable holder for the upload batch size, set once at construction.
 */
package unnamed;

/**
 * How the statistics pings are uploaded: how many bytes of stored snapshots go in one upload.
 */
final class PingConfig {
    final int batchSize;

    PingConfig(int batchSize) {
        this.batchSize = batchSize;
    }
}
