/*
 * A generated lite message with no fields. At class load it makes one shared default instance and
 * registers it with MessageLiteBase. dynamicMethod answers the base class's numbered requests,
 * each mapped through MethodSwitchMap.cases before the switch.
 */
package unnamed;

/**
 * An event message with no fields of its own.
 */
public final class EventMessage extends
    MessageLiteBase<EventMessage, EventBuilder> implements
    MessageLiteOrBuilder {

  private EventMessage() {
  }

  static final EventMessage DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new EventMessage();
    MessageLiteBase.registerDefaultInstance(EventMessage.class, DEFAULT_INSTANCE);
  }

  @SuppressWarnings({"unchecked", "fallthrough"})
  @Override
  protected final Object dynamicMethod(
      int method,
      Object arg) {
    // method is one-based, hence cases[method - 1]; a mapped value outside 1 to 7 falls through to
    // the UnsupportedOperationException.
    switch (MethodSwitchMap.cases[method - 1]) {
      // new mutable instance
      case 1: {
        return new EventMessage();
      }

      // new builder
      case 2: {
        return new EventBuilder((byte) 0);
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
        // Double-checked locking: PARSER is volatile and is read once outside the lock and again
        // inside it, so only one parser is ever made.
        MessageParser<EventMessage> parser = PARSER;
        if (parser == null) {
          synchronized (EventMessage.class) {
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
        // Always reports initialized, so case 7 has nothing to store and returns null.
        return (byte) 1;
      }
      // set memoized "is initialized" flag
      case 7: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }
  private static volatile MessageParser<EventMessage> PARSER;
}
