/*
 * Passes the message's default instance up to MessageLiteBuilder and adds nothing more.
 */
package unnamed;

/**
 * Base of the builders of generated messages that can carry extensions.
 */
public abstract class ExtendableBuilder<M, B> extends MessageLiteBuilder<M, B> {
    protected ExtendableBuilder(M defaultInstance) {
        super(defaultInstance);
    }
}
