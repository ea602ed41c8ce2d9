package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Writes statistics records in their tagged form and reads them back into a record. A field is
 * its number, a type tag and its value; the end of a record is the number 0xffffffff. Nested
 * records are read back as maps from field number to value.
 */
final class RecordReader {
    private static final long END = 0xffffffffL;

    final OspController controller;

    RecordReader(OspController controller) {
        this.controller = controller;
    }

    static void writeEntry(DataOutputStream out, FieldRecord record) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        record.writeTo(bytes, false);
        out.write(bytes.toByteArray());
    }

    final void readInto(InputStream in, FieldRecord record) throws IOException {
        for (Map.Entry<Integer, Object> field : readFields(in).entrySet()) {
            Object value = field.getValue();
            record.setField(field.getKey(), value == null ? 0 : 1, value);
        }
    }

    private static Map<Integer, Object> readFields(InputStream in) throws IOException {
        Map<Integer, Object> fields = new LinkedHashMap<>();
        while (true) {
            long index = readVarint(in);
            if (index == END) {
                return fields;
            }
            fields.put((int) index, readValue(in));
        }
    }

    private static Object readValue(InputStream in) throws IOException {
        int tag = readByte(in);
        switch (tag) {
            case 0:
                return null;
            case 1: {
                long n = readVarint(in);
                return (n >>> 1) ^ -(n & 1);
            }
            case 2: {
                long bits = 0;
                for (int i = 0; i < 8; i++) {
                    bits = (bits << 8) | readByte(in);
                }
                return Double.longBitsToDouble(bits);
            }
            case 3: {
                byte[] bytes = new byte[(int) readVarint(in)];
                for (int i = 0; i < bytes.length; i++) {
                    bytes[i] = (byte) readByte(in);
                }
                return new String(bytes, StandardCharsets.UTF_8);
            }
            case 4:
                return readByte(in) != 0;
            case 5:
                return readFields(in);
            case 6: {
                int size = (int) readVarint(in);
                List<Object> items = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    items.add(readValue(in));
                }
                return items;
            }
            case 7: {
                int size = (int) readVarint(in);
                Map<Object, Object> map = new LinkedHashMap<>();
                for (int i = 0; i < size; i++) {
                    map.put(readValue(in), readValue(in));
                }
                return map;
            }
            default:
                throw new IOException("Unknown type tag " + tag);
        }
    }

    private static long readVarint(InputStream in) throws IOException {
        long value = 0;
        int shift = 0;
        while (true) {
            int b = readByte(in);
            value |= (long) (b & 0x7f) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
            shift += 7;
            if (shift > 63) {
                throw new IOException("Malformed varint");
            }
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
