/*
 * Receives each field by group and field number, optionally with a label.
 */
package unnamed;

/**
 * Told of the fields of a record as it is read.
 */
interface FieldLogger {
    void logField(int group, int field, String value);

    void logFieldValue(int group, int field, String label, String value);
}
