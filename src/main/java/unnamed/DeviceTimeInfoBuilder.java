package unnamed;

public final class DeviceTimeInfoBuilder
	extends MessageLiteBuilder<DeviceTimeInfo, DeviceTimeInfoBuilder>
	implements
    MessageLiteOrBuilder {
  private DeviceTimeInfoBuilder() {
    super(DeviceTimeInfo.DEFAULT_INSTANCE);
  }

  // Package-visible constructor; the byte argument is not used.
  DeviceTimeInfoBuilder(byte ignored) {
    this();
  }
}
