package unnamed;

public final class AutoTimeStatusBuilder
	extends MessageLiteBuilder<AutoTimeStatus, AutoTimeStatusBuilder>
	implements
    MessageLiteOrBuilder {
  private AutoTimeStatusBuilder() {
    super(AutoTimeStatus.DEFAULT_INSTANCE);
  }

  // Package-visible constructor; the byte argument is not used.
  AutoTimeStatusBuilder(byte ignored) {
    this();
  }
}
