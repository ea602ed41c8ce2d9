package unnamed;

public final class ReportBuilder
	extends MessageLiteBuilder<ReportMessage, ReportBuilder>
	implements
    MessageLiteOrBuilder {
  private ReportBuilder() {
    super(ReportMessage.DEFAULT_INSTANCE);
  }

  // Package-visible constructor; the byte argument is not used.
  ReportBuilder(byte ignored) {
    this();
  }
}
