/*
 * Implementers provide emit, and handle forwards type and payload to it unchanged.
 */
package unnamed;

/**
 * Takes the statistics events, each a type code with its data.
 */
public interface EventSink {
    void emit(int type, Object payload);

    default void handle(int type, Object payload) {
        emit(type, payload);
    }
}
