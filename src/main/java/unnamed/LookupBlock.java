/*
 * A record entry built with a fixed constructor argument; mergeFrom narrows the return type so
 * merges can be chained.
 */
package unnamed;

/**
 * One named lookup entry of a statistics record.
 */
public final class LookupBlock extends RecordBase {
    public LookupBlock() {
        super(-1);
    }

    @Override
    public final LookupBlock mergeFrom(RecordBase other) {
        super.mergeFrom(other);
        return this;
    }
}
