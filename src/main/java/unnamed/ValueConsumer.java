/*
 * One untyped method; the receiver must cast the value to the type it expects.
 */
package unnamed;

/**
 * Receives the value that an asynchronous step produced.
 */
interface ValueConsumer {
    void accept(Object item);
}
