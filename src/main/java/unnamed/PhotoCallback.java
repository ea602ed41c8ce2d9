/*
 * Single-method callback through which a photo's bytes and format reach the caller.
 */
package unnamed;

/**
 * Receives a taken photo in the given ImageFormat, or null data when taking it failed.
 */
public interface PhotoCallback {
    void onPhotoTaken(byte[] data, int format);
}
