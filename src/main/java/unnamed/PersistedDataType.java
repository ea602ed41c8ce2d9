/*
 * Pairs a storage key with a factory for the blank PersistedData that stored bytes are read into.
 */
package unnamed;

/**
 * A kind of persisted data: the key it is stored under and how to make an empty instance to read
 * stored bytes into.
 */
abstract class PersistedDataType {
    final String key;

    PersistedDataType(String key) {
        this.key = key;
    }

    abstract PersistedData createData();
}
