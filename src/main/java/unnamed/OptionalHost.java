/*
 * Mutable holder: setting null empties it again, and get returns null while it is empty.
 */
package unnamed;

/**
 * Holds the host, when there is one.
 */
public final class OptionalHost {
    private Object host;

    public boolean isPresent() {
        return host != null;
    }

    public Object get() {
        return host;
    }

    public void set(Object host) {
        this.host = host;
    }
}
