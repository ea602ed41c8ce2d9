/*
 * A statistics record that passes -1 to its base; its merge returns the same object typed as
 * NestedMessage, so calls can chain.
 */
package unnamed;

/**
 * A message nested in another statistics message.
 */
public final class NestedMessage extends RecordBase {
    public NestedMessage() {
        super(-1);
    }

    @Override
    public final NestedMessage mergeFrom(RecordBase other) {
        super.mergeFrom(other);
        return this;
    }
}
