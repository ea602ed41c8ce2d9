/*
 * Defines a message type with a boolean, two longs and an int bit field, whose creation, builder,
 * default-instance and parser requests are all answered by dynamicMethod according to an operation
 * code the base class passes in. A single shared default instance, built and registered in the
 * static initializer, seeds each new builder and the lazily created parser.
 */
package unnamed;

public final class AutoTimeStatus extends
    MessageLiteBase<AutoTimeStatus, AutoTimeStatusBuilder> implements
    MessageLiteOrBuilder {

  private AutoTimeStatus() {
  }

  static final AutoTimeStatus DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new AutoTimeStatus();
    MessageLiteBase.registerDefaultInstance(AutoTimeStatus.class, DEFAULT_INSTANCE);
  }

  private int bitField0;
  private boolean enabled;
  private long timestampMillis;
  private long durationMillis;

  @SuppressWarnings({"unchecked", "fallthrough"})
  @Override
  protected final Object dynamicMethod(
      int method,
      Object arg) {
    // The code is translated through MethodSwitchMap.cases; a code of 0 throws
    // ArrayIndexOutOfBoundsException, and a mapped value outside 1 to 7 falls through to the
    // UnsupportedOperationException below.
    switch (MethodSwitchMap.cases[method - 1]) {
      // new mutable instance
      case 1: {
        return new AutoTimeStatus();
      }

      // new builder
      case 2: {
        return new AutoTimeStatusBuilder((byte) 0);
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
        MessageParser<AutoTimeStatus> parser = PARSER;
        if (parser == null) {
          // Double-checked locking: the volatile PARSER is re-read under the class lock so
          // concurrent callers end up sharing one parser.
          synchronized (AutoTimeStatus.class) {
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
  private static volatile MessageParser<AutoTimeStatus> PARSER;
}
