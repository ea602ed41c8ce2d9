/*
 * Statistics record part whose base is built with -1, and whose mergeFrom narrows the return type
 * so calls can be chained.
 */
package unnamed;

/**
 * The annotation part of a statistics record.
 */
public final class AnnotationRecord extends RecordBase {
    public AnnotationRecord() {
        super(-1);
    }

    @Override
    public final AnnotationRecord mergeFrom(RecordBase other) {
        super.mergeFrom(other);
        return this;
    }
}
