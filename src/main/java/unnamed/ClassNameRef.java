/*
 * Nine constants, each a distinct page-load failure, with no data attached.
 */
package unnamed;

/**
 * The kinds of failure a page load can end in.
 */
public enum ClassNameRef {
    TIMEOUT,
    TIMEOUT_DIALOG,
    BLOCKED,
    CONNECTION_FAILED,
    SSL_HANDSHAKE,
    REDIRECT_LOOP,
    CONNECTION,
    IO,
    HOST_LOOKUP
}
