package unnamed;

/**
 * How a settings status button lays out its status text; the attribute values are these minus
 * one.
 */
public final class StatusMode {
    public static final int SINGLE_LINE = 1;
    public static final int MULTI_LINE = 2;

    private StatusMode() {
    }
}
