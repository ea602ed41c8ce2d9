package unnamed;

public final class SettingsBuilder
	extends MessageLiteBuilder<SettingsMessage, SettingsBuilder>
	implements
    MessageLiteOrBuilder {
  private SettingsBuilder() {
    super(SettingsMessage.DEFAULT_INSTANCE);
  }

  // Package-visible constructor; the byte argument is not used.
  SettingsBuilder(byte ignored) {
    this();
  }
}
