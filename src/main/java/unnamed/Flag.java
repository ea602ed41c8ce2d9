package unnamed;

/**
 * Holds one immutable boolean.
 */
public class Flag {
    public final boolean enabled;

    public Flag(boolean enabled) {
        this.enabled = enabled;
    }
}
