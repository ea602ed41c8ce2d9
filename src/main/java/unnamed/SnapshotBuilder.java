package unnamed;

public final class SnapshotBuilder
	extends MessageLiteBuilder<SnapshotMessage, SnapshotBuilder>
	implements
    MessageLiteOrBuilder {
  private SnapshotBuilder() {
    super(SnapshotMessage.DEFAULT_INSTANCE);
  }

  // Package-visible constructor; the byte argument is not used.
  SnapshotBuilder(byte ignored) {
    this();
  }
}
