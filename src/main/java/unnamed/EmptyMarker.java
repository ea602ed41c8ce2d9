/*
 * A stateless event type; the public constructor takes an unused byte.
 */
package unnamed;

public final class EmptyMarker {
    private EmptyMarker() {
    }

    public EmptyMarker(byte ignored) {
        this();
    }
}
