/*
 * Wraps an immutable numeric ad error code.
 */
package unnamed;

/**
 * The reason an ad failed, as a numeric code.
 */
public final class AdError {
    public final int code;

    public AdError(int code) {
        this.code = code;
    }
}
