/*
 * Passes -1 to the base. mergeFrom only narrows the return type, so calls can be chained.
 */
package unnamed;

/**
 * The timer message held by a statistics record.
 */
public final class ServiceMessage extends RecordBase {
    public ServiceMessage() {
        super(-1);
    }

    @Override
    public final ServiceMessage mergeFrom(RecordBase other) {
        super.mergeFrom(other);
        return this;
    }
}
