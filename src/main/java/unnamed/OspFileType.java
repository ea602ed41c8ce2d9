/*
 * Eight coarse categories, with OTHER as the last constant.
 */
package unnamed;

/**
 * File types as reported in usage statistics.
 */
public enum OspFileType {
    AUDIO, VIDEO, APP, IMAGE, TEXT, PDF, ARCHIVE, OTHER
}
