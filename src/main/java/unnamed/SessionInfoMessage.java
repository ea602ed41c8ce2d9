/*
 * Record with long values in slots 0 and 1, a SeverityLevel in slot 2 and a message string in slot
 * 3; mergeFrom folds each slot of another SessionInfoMessage into this one.
 */
package unnamed;

public final class SessionInfoMessage extends RecordBase {
    private static int descriptorHash = -1477378467;

    public SessionInfoMessage() {
        super(-1);
        declareField(0, 0, true, null);
        declareField(1, 0, true, null);
        declareField(2, 0, true, null);
        declareField(3, 0, true, null);
    }

    @Override
    protected final int getDescriptorHash() {
        return descriptorHash;
    }

    public final void setLevel(SeverityLevel level) {
        setField(2, level == null ? 0 : 1, level);
    }

    public final void setMessage(String str) {
        setField(3, str == null ? 0 : 1, str);
    }

    public final void setValue(int i, long j) {
        // Only slots 0 and 1 hold longs, but the index is passed to setField as given, so
        // setValue(1, 5) stores 5L in slot 1.
        setField(i, 1, j);
    }

    @Override
    public final RecordBase
    mergeFrom(RecordBase
    other) {
        SessionInfoMessage sessionInfoMessage = (SessionInfoMessage) other;
        // The other record's value is offered first to each merge, and a null result leaves that
        // slot as it was.
        Long l = mergeLong((Long) sessionInfoMessage.getField(0), (Long) getField(0));
        if (l != null) {
            setField(0, 1, l);
        }
        Long second = mergeLong((Long) sessionInfoMessage.getField(1), (Long) getField(1));
        if (second != null) {
            setField(1, 1, second);
        }
        SeverityLevel level = mergeValue(sessionInfoMessage.getField(2), getField(2));
        if (level != null) {
            setField(2, level == null ? 0 : 1, level);
        }
        String message = mergeValue(sessionInfoMessage.getField(3), getField(3));
        if (message != null) {
            setField(3, message != null ? 1 : 0, message);
        }
        return this;
    }
}
