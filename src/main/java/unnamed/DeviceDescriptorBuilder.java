package unnamed;

public final class DeviceDescriptorBuilder
	extends MessageLiteBuilder<DeviceDescriptor, DeviceDescriptorBuilder>
	implements
    MessageLiteOrBuilder {
  private DeviceDescriptorBuilder() {
    super(DeviceDescriptor.DEFAULT_INSTANCE);
  }

  // Package-visible constructor; the byte argument is not used.
  DeviceDescriptorBuilder(byte ignored) {
    this();
  }
}
