/*
 * Declares a message type holding two longs, a string and an int bit field, with creation,
 * builder, default-instance and parser requests all answered by dynamicMethod according to an
 * operation code from the base class. The static initializer builds and registers the default
 * instance that builders and the parser start from.
 */
package unnamed;

public final class DeviceTimeInfo extends
    MessageLiteBase<DeviceTimeInfo, DeviceTimeInfoBuilder> implements
    MessageLiteOrBuilder {

  private DeviceTimeInfo() {
    // Only the string needs a starting value here; the long and int fields default to zero.
    label_ = "";
  }

  static final DeviceTimeInfo DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new DeviceTimeInfo();
    MessageLiteBase.registerDefaultInstance(DeviceTimeInfo.class, DEFAULT_INSTANCE);
  }

  private int bitField0;
  private long startMillis;
  private String label_;
  private long endMillis;

  @SuppressWarnings({"unchecked", "fallthrough"})
  @Override
  protected final Object dynamicMethod(
      int method,
      Object arg) {
    switch (MethodSwitchMap.cases[method - 1]) {
      // new mutable instance
      case 1: {
        return new DeviceTimeInfo();
      }

      // new builder
      case 2: {
        return new DeviceTimeInfoBuilder((byte) 0);
      }

      // message info
      case 3: {
        Object[] objects = new Object[]{
            "", "", "", "",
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
        MessageParser<DeviceTimeInfo> parser = PARSER;
        if (parser == null) {
          // Locking on the class and re-reading PARSER keeps two threads from each publishing a
          // parser; volatile makes the published one visible.
          synchronized (DeviceTimeInfo.class) {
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
        return (byte) 1;
      }
      // set memoized "is initialized" flag
      case 7: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }
  private static volatile MessageParser<DeviceTimeInfo> PARSER;
}
