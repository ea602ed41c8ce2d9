/*
 * Int constants 0 to 2 in a class that cannot be instantiated; compare against these, not
 * literals.
 */
package unnamed;

/**
 * Where the pushed content update stands.
 */
public final class UpdateStatus {
    public static final int IDLE = 0;
    public static final int PENDING = 1;
    public static final int COMPLETE = 2;

    private UpdateStatus() {
    }
}
