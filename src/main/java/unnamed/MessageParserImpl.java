/*
 * Each newMessage asks the default instance for a new mutable instance; the default itself is
 * never returned.
 */
package unnamed;

/**
 * The parser of a message type, based on its default instance.
 */
public final class MessageParserImpl<T> implements MessageParser<T> {
    private final T defaultInstance;

    public MessageParserImpl(T defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T newMessage() {
        // The default must be a MessageLiteBase, or the cast fails.
        return (T) ((MessageLiteBase<?, ?>) defaultInstance).dynamicMethod(MethodSwitchMap.NEW_MUTABLE_INSTANCE, null);
    }
}
