/*
 * A RecordBase built with -1; mergeFrom returns EntryBlock so merges chain without a cast.
 */
package unnamed;

/**
 * One entry of a statistics record's entry list.
 */
public final class EntryBlock extends RecordBase {
    public EntryBlock() {
        super(-1);
    }

    @Override
    public final EntryBlock mergeFrom(RecordBase other) {
        super.mergeFrom(other);
        return this;
    }
}
