/*
 * Int constants for the device kinds of synced sessions, and a mapping from native sync numbers
 * onto them.
 */
package unnamed;

/**
 * Kinds of device a synced session comes from. Native sync numbers desktops 1 to 5, phones 6 and
 * tablets 7.
 */
public final class DeviceTypes {
    public static final int UNKNOWN = 0;
    public static final int DESKTOP = 1;
    public static final int PHONE = 2;
    public static final int TABLET = 3;

    private DeviceTypes() {
    }

    /**
     * Example: 3 gives DESKTOP, 7 gives TABLET, and 0 or 8 fall through to UNKNOWN.
     */
    public static int fromNative(int type) {
        if (type >= 1 && type <= 5) {
            return DESKTOP;
        } else if (type == 6) {
            return PHONE;
        } else if (type == 7) {
            return TABLET;
        }
        return UNKNOWN;
    }
}
