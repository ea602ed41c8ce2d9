package unnamed;

/**
 * The types of downloaded files.
 */
public enum FileType {
    AUDIO, VIDEO, VIDEO_STREAM, APP, IMAGE, TEXT, PDF, ARCHIVE, OTHER
}
