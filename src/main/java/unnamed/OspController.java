/*
 * Parse context tied to an OspManager2, with a field-logging listener that looks up names by group
 * and field. Its static createRecord builds the starting record for each session: an OspRecord
 * with long field 2 set to the current time and long field 9 set to 263.
 */
package unnamed;

final class OspController extends ParseContext {
    final OspManager2 owner;
    private final FieldLogger listener = new FieldLogger() {
        @Override
        public final void logField(int group, int field, String value) {
            String name = FieldNames.nameOf(group, field);
            if (value == null) {
                (new Object[1])[0] = name;
            } else {
                Object[] args = {"", value};
            }
        }

        @Override
        public final void logFieldValue(int group, int field, String label, String value) {
            if (value != null) {
                String name = FieldNames.nameOf(group, field);
                if (value.startsWith("[enum]")) {
                    new StringBuilder().append(name).append("_").append(value.substring(6));
                    value = "";
                }
                if (label == null) {
                    Object[] args = {"", value};
                } else {
                    Object[] args = {"", label, value};
                }
            }
        }
    };

    private OspController(OspManager2 owner) {
        super();
        this.owner = owner;
    }

    OspController(OspManager2 owner, byte marker) {
        this(owner);
    }

    /**
     * OspSession calls this for every new record and then sets string field 0 to a fresh uuid.
     */
    public static FieldRecord createRecord() {
        FieldRecord record = new OspRecord();
        record.setLongField(2, System.currentTimeMillis());
        record.setLongField(9, 263L);
        return record;
    }
}
