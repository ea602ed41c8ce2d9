/*
 * Builds a field's log name by joining the two numbers with a dot, so group 3 field 7 gives "3.7".
 */
package unnamed;

/**
 * Names the fields of statistics records for logs.
 */
final class FieldNames {
    private FieldNames() {
    }

    static String nameOf(int group, int field) {
        return group + "." + field;
    }
}
