/*
 * Gets a new mutable message from the default instance's dynamicMethod, and keeps the default
 * alongside it.
 */
package unnamed;

/**
 * Base of the builders of generated protocol messages: it builds on a fresh copy of the message.
 */
public abstract class MessageLiteBuilder<M, B> {
    protected final M defaultInstance;
    protected M instance;

    @SuppressWarnings("unchecked")
    protected MessageLiteBuilder(M defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (M) ((MessageLiteBase<?, ?>) defaultInstance).dynamicMethod(MethodSwitchMap.NEW_MUTABLE_INSTANCE, null);
    }

    public final M build() {
        // Returns the builder's own instance rather than a copy, so repeated calls give the same
        // object.
        return instance;
    }
}
