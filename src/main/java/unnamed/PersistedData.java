package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Data kept as bytes under the key of its {@link PersistedDataType}: the bytes to store, and the
 * reading of stored bytes back.
 */
abstract class PersistedData {
    /** The serialized form to store. */
    byte[] data;

    /** Reads the stored form; false when it does not hold this data. */
    abstract boolean read(InputStream inputStream) throws IOException;
}
