/*
 * A statistics record with three fields declared by index; each setter stores its value and passes
 * 1 when a value is given and 0 for null.
 */
package unnamed;

/**
 * A report: a flag (0), a text (1) and a status (2).
 */
public final class ReportEvent extends RecordBase {
    public ReportEvent() {
        super(-1);
        declareField(0, 0, true, null);
        declareField(1, 0, true, null);
        declareField(2, 0, true, null);
    }

    public final void setFlag(boolean flag) {
        // A boolean cannot be null, so the flag always passes 1.
        setField(0, 1, flag);
    }

    public final void setText(String text) {
        setField(1, text == null ? 0 : 1, text);
    }

    public final void setStatus(ReportStatus status) {
        setField(2, status == null ? 0 : 1, status);
    }
}
