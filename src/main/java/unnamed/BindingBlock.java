/*
 * A statistics record part whose base is built with -1; mergeFrom is narrowed to return this type
 * so calls can be chained.
 */
package unnamed;

/**
 * The binding part of a statistics record.
 */
public final class BindingBlock extends RecordBase {
    public BindingBlock() {
        super(-1);
    }

    @Override
    public final BindingBlock mergeFrom(RecordBase other) {
        super.mergeFrom(other);
        return this;
    }
}
