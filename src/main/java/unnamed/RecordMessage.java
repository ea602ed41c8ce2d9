/*
 * A message class whose behaviour lives in dynamicMethod: the runtime asks it, by method number,
 * for a new instance, a builder, message info, the shared default instance or the parser. The
 * static initializer makes and registers the default instance before any of these requests can be
 * answered.
 */
package unnamed;

public final class RecordMessage extends
    MessageLiteBase<RecordMessage, RecordBuilder> implements
    MessageLiteOrBuilder {

  private RecordMessage() {
  }

  static final RecordMessage DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new RecordMessage();
    MessageLiteBase.registerDefaultInstance(RecordMessage.class, DEFAULT_INSTANCE);
  }


  @SuppressWarnings({"unchecked", "fallthrough"})
  @Override
  protected final Object dynamicMethod(
      int method,
      Object arg) {
    // Method numbers are 1-based and are mapped through MethodSwitchMap.cases first; any other
    // case throws UnsupportedOperationException.
    switch (MethodSwitchMap.cases[method - 1]) {
      // new mutable instance
      case 1: {
        return new RecordMessage();
      }

      // new builder
      case 2: {
        return new RecordBuilder((byte) 0);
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
        // The volatile PARSER is read again under the class lock, so only one parser is ever
        // stored, even under a race.
        MessageParser<RecordMessage> parser = PARSER;
        if (parser == null) {
          synchronized (RecordMessage.class) {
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
        // Always reports the message as initialized; case 7 ignores its argument.
        return (byte) 1;
      }
      // set memoized "is initialized" flag
      case 7: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }
  private static volatile MessageParser<RecordMessage> PARSER;
}
