/*
 * One device address reduced to its IP version, 4 or 6, and whether it is globally routable.
 */
package unnamed;

/**
 * An address of this device: its IP version and whether it is globally routable.
 */
public final class IpAddress {
    public final int version;
    public final boolean isGlobal;

    public IpAddress(int version, boolean isGlobal) {
        this.version = version;
        this.isGlobal = isGlobal;
    }
}
