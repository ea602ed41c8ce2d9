package unnamed;

/**
 * Why a page asks for a file.
 */
public enum FileRequestType {
    UPLOAD
}
