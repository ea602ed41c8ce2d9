package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Big-endian reads and writes of the app's binary formats, and quiet closing. A string is an
 * unsigned 16-bit byte count followed by that many UTF-8 bytes.
 */
public final class StreamUtils {
    private StreamUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // Nothing to do.
            }
        }
    }

    /** Reads the rest of the stream as UTF-8 text and closes it. */
    public static String readFully(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            closeQuietly(in);
        }
    }

    public static byte readByte(InputStream in) throws IOException {
        int b = in.read();
        if (b < 0) {
            throw new EOFException();
        }
        return (byte) b;
    }

    public static short readShort(InputStream in) throws IOException {
        return (short) (((readByte(in) & 0xff) << 8) | (readByte(in) & 0xff));
    }

    public static int readInt(InputStream in) throws IOException {
        return ((readShort(in) & 0xffff) << 16) | (readShort(in) & 0xffff);
    }

    public static long readUnsignedInt(InputStream in) throws IOException {
        return readInt(in) & 0xffffffffL;
    }

    public static byte[] readBytes(InputStream in, int length) throws IOException {
        byte[] bytes = new byte[length];
        int offset = 0;
        while (offset < length) {
            int n = in.read(bytes, offset, length - offset);
            if (n < 0) {
                throw new EOFException();
            }
            offset += n;
        }
        return bytes;
    }

    public static String readString(InputStream in) throws IOException {
        int length = readShort(in) & 0xffff;
        return new String(readBytes(in, length), StandardCharsets.UTF_8);
    }

    public static void writeShort(OutputStream out, int value) throws IOException {
        out.write((value >>> 8) & 0xff);
        out.write(value & 0xff);
    }

    public static void writeInt(OutputStream out, int value) throws IOException {
        writeShort(out, value >>> 16);
        writeShort(out, value);
    }

    public static void writeString(OutputStream out, String value) throws IOException {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeShort(out, bytes.length);
        out.write(bytes, 0, bytes.length);
    }
}
