/*
 * Ad blocking is reported as supported for every compression mode except NO_COMPRESSION.
 */
package unnamed;

/**
 * Ad blocking works where pages go through the compression server.
 */
public final class AdblockSupport {
    private AdblockSupport() {
    }

    public static boolean isSupported(CompressionMode mode) {
        return mode != CompressionMode.NO_COMPRESSION;
    }
}
