package unnamed;

public final class LogBuilder
	extends ExtendableBuilder<LogMessage, LogBuilder>
	implements
    MessageLiteOrBuilder {
  private LogBuilder() {
    super(LogMessage.DEFAULT_INSTANCE);
  }

  // Package-visible constructor; the byte argument is not used.
  LogBuilder(byte ignored) {
    this();
  }
}
