/*
 * A statistics record that declares no fields and passes -1 to RecordBase; mergeFrom is narrowed
 * to return RegistryBlock so calls can be chained.
 */
package unnamed;

/**
 * One named registry entry of a statistics record.
 */
public final class RegistryBlock extends RecordBase {
    public RegistryBlock() {
        super(-1);
    }

    @Override
    public final RegistryBlock mergeFrom(RecordBase other) {
        super.mergeFrom(other);
        return this;
    }
}
