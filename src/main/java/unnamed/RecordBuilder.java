package unnamed;

public final class RecordBuilder
	extends MessageLiteBuilder<RecordMessage, RecordBuilder>
	implements
    MessageLiteOrBuilder {
  private RecordBuilder() {
    super(RecordMessage.DEFAULT_INSTANCE);
  }

  // Package-visible constructor; the byte argument is not used.
  RecordBuilder(byte ignored) {
    this();
  }
}
