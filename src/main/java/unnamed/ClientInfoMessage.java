/*
 * A message type with no fields whose behaviour all runs through dynamicMethod, which the base
 * class calls with an operation number. The default instance is built and registered in the static
 * block when the class loads, so the base class can find it by class.
 */
package unnamed;

/**
 * A client info message with no fields of its own; its builder adds extensions.
 */
public final class ClientInfoMessage extends
    MessageLiteBase<ClientInfoMessage, ClientInfoBuilder> implements
    MessageLiteOrBuilder {

  private ClientInfoMessage() {
  }

  static final ClientInfoMessage DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new ClientInfoMessage();
    MessageLiteBase.registerDefaultInstance(ClientInfoMessage.class, DEFAULT_INSTANCE);
  }

  @SuppressWarnings({"unchecked", "fallthrough"})
  @Override
  protected final Object dynamicMethod(
      int method,
      Object arg) {
    // The operation number is mapped through MethodSwitchMap.cases before the switch; numbers
    // outside the handled cases throw UnsupportedOperationException.
    switch (MethodSwitchMap.cases[method - 1]) {
      // new mutable instance
      case 1: {
        return new ClientInfoMessage();
      }

      // new builder
      case 2: {
        return new ClientInfoBuilder((byte) 0);
      }

      // message info
      case 3: {
        Object[] objects = new Object[]{};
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
        // Double-checked locking: because the field is volatile, later calls skip the lock once a
        // parser exists, and only one parser is ever stored.
        MessageParser<ClientInfoMessage> parser = PARSER;
        if (parser == null) {
          synchronized (ClientInfoMessage.class) {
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
        // The message always reports itself initialized, since it has no fields to check.
        return (byte) 1;
      }
      // set memoized "is initialized" flag
      case 7: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }
  private static volatile MessageParser<ClientInfoMessage> PARSER;
}
