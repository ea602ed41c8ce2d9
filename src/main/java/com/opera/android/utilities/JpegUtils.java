/*
 * Lazily allocates one 16384-byte buffer shared by all callers and returns the same array until
 * reset drops it.
 */
package com.opera.android.utilities;

/**
 * Shared scratch memory for JPEG encoding; dropped when the activity starts or ends so that it
 * does not outlive its use.
 */
public final class JpegUtils {
    private static final int BUFFER_SIZE = 16 * 1024;
    private static byte[] buffer;

    private JpegUtils() {
    }

    /**
     * Synchronized so that two threads never allocate separate buffers; the array contents are
     * still shared.
     */
    public static synchronized byte[] getBuffer() {
        if (buffer == null) {
            buffer = new byte[BUFFER_SIZE];
        }
        return buffer;
    }

    public static synchronized void reset() {
        buffer = null;
    }
}
