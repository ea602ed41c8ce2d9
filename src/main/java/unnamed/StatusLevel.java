/*
 * Int-backed status with three shared instances, DISABLED 0, ENABLED 1 and ALWAYS 2, converted
 * each way by fromInt and toInt.
 */
package unnamed;

public final class StatusLevel implements IntConvertible {
    public static final StatusLevel DISABLED = new StatusLevel(0);
    public static final StatusLevel ENABLED = new StatusLevel(1);
    public static final StatusLevel ALWAYS = new StatusLevel(2);
    public final int value;

    private StatusLevel(int value) {
        this.value = value;
    }

    /**
     * Returns one of the shared instances, so identity comparison works; any other value, such as
     * 3 or -1, throws IllegalArgumentException.
     */
    @IntFactory
    public static final StatusLevel fromInt(int i) {
        StatusLevel level;
        switch (i) {
            case 0:
                level = StatusLevel.DISABLED;
                break;
            case 1:
                level = ENABLED;
                break;
            case 2:
                level = ALWAYS;
                break;
            default:
                throw new IllegalArgumentException();
        }
        return level;
    }

    @Override
    public final int toInt() {
        return value;
    }
}
