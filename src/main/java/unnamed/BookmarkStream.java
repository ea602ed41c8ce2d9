/*
 * Thin wrapper over a DataInputStream used by the bookmark reader.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Reads the values of stored bookmarks.
 */
final class BookmarkStream {
    final DataInputStream in;

    BookmarkStream(DataInputStream in) {
        this.in = in;
    }

    String readString() throws IOException {
        // readUTF reads a two-byte length and then that many bytes of modified UTF-8 text.
        return in.readUTF();
    }

    void close() throws IOException {
        in.close();
    }
}
