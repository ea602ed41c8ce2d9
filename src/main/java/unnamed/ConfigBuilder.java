package unnamed;

public final class ConfigBuilder
	extends MessageLiteBuilder<ConfigMessage, ConfigBuilder>
	implements
    MessageLiteOrBuilder {
  private ConfigBuilder() {
    super(ConfigMessage.DEFAULT_INSTANCE);
  }

  // Package-visible constructor; the byte argument is not used.
  ConfigBuilder(byte ignored) {
    this();
  }
}
