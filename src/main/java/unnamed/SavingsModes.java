/*
 * isCompression is true only for OBML, TURBO and AUTO; every other mode, and null, gives false.
 */
package unnamed;

/**
 * Which compression modes save data.
 */
public final class SavingsModes {
    private SavingsModes() {
    }

    public static boolean isCompression(CompressionMode mode) {
        return mode == CompressionMode.OBML || mode == CompressionMode.TURBO || mode == CompressionMode.AUTO;
    }
}
