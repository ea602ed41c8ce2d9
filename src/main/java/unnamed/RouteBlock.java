/*
 * Adds nothing to RecordBase; mergeFrom is overridden only to return RouteBlock, so merge calls
 * can be chained.
 */
package unnamed;

/**
 * The route part of a statistics record.
 */
public final class RouteBlock extends RecordBase {
    public RouteBlock() {
        super(-1);
    }

    @Override
    public final RouteBlock mergeFrom(RecordBase other) {
        super.mergeFrom(other);
        return this;
    }
}
