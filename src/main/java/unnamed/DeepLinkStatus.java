/*
 * The outcomes of handling a deep link, from success to timeout.
 */
package unnamed;

public enum DeepLinkStatus {
    OK,
    INVALID_LINK,
    EMPTY_LINK,
    TIMED_OUT
}
