/*
 * Saves records with Java object serialization and reads each one back by copying its fields into
 * an existing FieldRecord. Every entry gets its own ObjectOutputStream, and so its own stream
 * header, which is why readInto opens a fresh ObjectInputStream for each entry.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Writes the statistics records kept in the stats files and reads them back into a record, with
 * their nested records and the types of their values.
 */
final class RecordReader {
    final OspController controller;

    RecordReader(OspController controller) {
        this.controller = controller;
    }

    /**
     * Flushes but does not close, so the underlying stream stays open; it writes no leading byte,
     * though readInto expects one.
     */
    static void writeEntry(DataOutputStream out, FieldRecord record) throws IOException {
        ObjectOutputStream objects = new ObjectOutputStream(out);
        objects.writeObject(record);
        objects.flush();
    }

    final void readInto(InputStream in, FieldRecord record) throws IOException {
        // The leading byte that OspSession.serialize writes before the entry.
        readByte(in);
        try {
            record.copyFieldsFrom((FieldRecord) new ObjectInputStream(in).readObject());
        } catch (ClassNotFoundException | ClassCastException e) {
            // Unknown classes and wrong types both come out as IOException.
            throw new IOException(e);
        }
    }

    private static int readByte(InputStream in) throws IOException {
        int b = in.read();
        if (b < 0) {
            throw new IOException("Unexpected end of record");
        }
        return b;
    }
}
