/*
 * A RecordBase built with -1 whose fields are indexed by search source and set to true by
 * markSource.
 */
package unnamed;

/**
 * The search statistics of one engine: which sources of searches were seen, one flag each.
 */
public final class EngineStats extends RecordBase {
    public EngineStats() {
        super(-1);
    }

    public final void markSource(int source) {
        setField(source, 1, Boolean.TRUE);
    }
}
