/*
 * Declares a message type with two string fields, handled through the dynamicMethod dispatch that
 * the base class invokes with an operation code. The shared default instance, registered in the
 * static initializer, backs both new builders and the lazily created parser, and the constructor
 * gives both strings a non-null starting value.
 */
package unnamed;

public final class DeviceDescriptor extends
    MessageLiteBase<DeviceDescriptor, DeviceDescriptorBuilder> implements
    MessageLiteOrBuilder {

  private DeviceDescriptor() {
    model_ = "";
    serialNumber_ = "";
  }

  static final DeviceDescriptor DEFAULT_INSTANCE;

  static {
    // The instance must exist before registration and before any builder is made, since the
    // builder constructor passes DEFAULT_INSTANCE to its superclass.
    DEFAULT_INSTANCE = new DeviceDescriptor();
    MessageLiteBase.registerDefaultInstance(DeviceDescriptor.class, DEFAULT_INSTANCE);
  }

  private String model_;
  private String serialNumber_;

  @SuppressWarnings({"unchecked", "fallthrough"})
  @Override
  protected final Object dynamicMethod(
      int method,
      Object arg) {
    switch (MethodSwitchMap.cases[method - 1]) {
      // new mutable instance
      case 1: {
        return new DeviceDescriptor();
      }

      // new builder
      case 2: {
        return new DeviceDescriptorBuilder((byte) 0);
      }

      // message info
      case 3: {
        Object[] objects = new Object[]{
            "", "", "",
        };
        String info =
            "";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }

      // default instance
      case 4: {
        return DEFAULT_INSTANCE;
      }

      // lazily created parser
      case 5: {
        MessageParser<DeviceDescriptor> parser = PARSER;
        if (parser == null) {
          synchronized (DeviceDescriptor.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new MessageParserImpl<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      // memoized "is initialized" flag
      case 6: {
        // Returns 1 without inspecting any field, so every instance counts as initialized; case 7
        // ignores arg.
        return (byte) 1;
      }
      // set memoized "is initialized" flag
      case 7: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }

  private int bitField0;
  private static volatile MessageParser<DeviceDescriptor> PARSER;
}
