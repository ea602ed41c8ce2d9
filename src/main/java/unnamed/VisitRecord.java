/*
 * Indices 0 to 4 are declared alike. Typed setters exist for state, origin and detail, while count
 * and duration are set through put with index 2 or 4.
 */
package unnamed;

/**
 * The statistics record of a page visit: state (0), origin (1), count (2), detail (3) and
 * duration (4).
 */
public final class VisitRecord extends RecordBase {
    public VisitRecord() {
        super(-1);
        for (int i = 0; i <= 4; i++) {
            declareField(i, 0, true, null);
        }
    }

    public final void put(int index, Object value) {
        // Ints are boxed to Integer on the way in; a null value passes 0 as the second argument.
        setField(index, value == null ? 0 : 1, value);
    }

    public final void setState(int state) {
        put(0, state);
    }

    public final void setOrigin(int origin) {
        put(1, origin);
    }

    public final void setDetail(String detail) {
        put(3, detail);
    }
}
