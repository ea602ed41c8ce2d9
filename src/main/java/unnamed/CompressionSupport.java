package unnamed;

/**
 * What the build does with the compression setting.
 */
public final class CompressionSupport {
    private CompressionSupport() {
    }

    public static boolean isCompressionOn(CompressionMode mode) {
        // A null mode counts as off; AUTO, OBML and TURBO all count as on.
        return mode != null && mode != CompressionMode.NO_COMPRESSION;
    }

    /** Whether page compression runs whatever the setting says, as in a build without the choice. */
    public static boolean ignoresCompressionSetting() {
        // Always false.
        return false;
    }
}
