package unnamed;

/**
 * How pages are compressed on their way to the browser.
 */
public enum CompressionMode {
    AUTO,
    NO_COMPRESSION,
    OBML,
    TURBO
}
