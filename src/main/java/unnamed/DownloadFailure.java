/*
 * Three request outcomes with no usable response; the constants carry no extra data.
 */
package unnamed;

/**
 * Why an HTTP request ended without a usable response.
 */
public enum DownloadFailure {
    REQUEST_FAILED,
    NO_RESPONSE,
    TIMEOUT
}
