/*
 * Four modes; NO_COMPRESSION is the only one treated as compression off.
 */
package unnamed;

/**
 * How pages are compressed on their way to the browser.
 */
public enum CompressionMode implements StateAction {
    AUTO,
    NO_COMPRESSION,
    OBML,
    TURBO
}
