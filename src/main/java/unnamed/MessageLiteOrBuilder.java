package unnamed;

/**
 * A protocol message or its builder.
 */
public interface MessageLiteOrBuilder {
}
