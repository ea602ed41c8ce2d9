/*
 * Record built with -1 passed to RecordBase. mergeFrom only narrows the return type so calls can
 * chain.
 */
package unnamed;

/**
 * The options part of a statistics record.
 */
public final class OptionsBlock extends RecordBase {
    public OptionsBlock() {
        super(-1);
    }

    @Override
    public final OptionsBlock mergeFrom(RecordBase other) {
        super.mergeFrom(other);
        return this;
    }

    /** Whether the account of the record is linked: field 0, unset counts as not linked. */
    public final boolean isLinked() {
        // A field that is unset, false or not a Boolean all read as not linked.
        return Boolean.TRUE.equals(getField(0));
    }
}
