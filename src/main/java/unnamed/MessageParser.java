package unnamed;

/**
 * Creates messages of one type.
 */
public interface MessageParser<T> {
    /** A new message of the parser's type. */
    T newMessage();
}
