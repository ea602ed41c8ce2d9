/*
 * Lazily builds the set of kinds the app opens itself: audio, video and video streams.
 */
package unnamed;

import java.util.EnumSet;
import java.util.Set;

/**
 * The kinds of file that the app opens itself, in its media player, once downloaded.
 */
public final class FileTypes {
    private static Set<FileType> supported;

    private FileTypes() {
    }

    /**
     * Synchronized and guarded by the null check, so repeated or concurrent calls build the set
     * only once.
     */
    public static synchronized void init() {
        if (supported == null) {
            supported = EnumSet.of(FileType.AUDIO, FileType.VIDEO, FileType.VIDEO_STREAM);
        }
    }

    /** Whether the app opens the kind itself; {@link #init} must have run. */
    public static boolean isSupported(FileType type) {
        return supported.contains(type);
    }
}
