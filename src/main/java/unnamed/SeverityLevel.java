/*
 * Seven fixed instances for codes 0 to 6. fromInt returns the shared instance for a code and
 * getValue returns the code; SessionInfoMessage stores one in slot 2.
 */
package unnamed;

public final class SeverityLevel implements ProtoEnum {
    public static final SeverityLevel VALUE_0 = new SeverityLevel(0);
    public static final SeverityLevel VALUE_1 = new SeverityLevel(1);
    public static final SeverityLevel VALUE_2 = new SeverityLevel(2);
    public static final SeverityLevel VALUE_3 = new SeverityLevel(3);
    public static final SeverityLevel VALUE_4 = new SeverityLevel(4);
    public static final SeverityLevel VALUE_5 = new SeverityLevel(5);
    public static final SeverityLevel VALUE_6 = new SeverityLevel(6);
    public final int value;

    /**
     * Private, so these seven constants are the only instances and identity comparison is enough.
     */
    private SeverityLevel(int i) {
        this.value = i;
    }

    @KeepForReflection
    public static final SeverityLevel fromInt(int i) {
        switch (i) {
            case 0:
                return VALUE_0;
            case 1:
                return VALUE_1;
            case 2:
                return VALUE_2;
            case 3:
                return VALUE_3;
            case 4:
                return VALUE_4;
            case 5:
                return VALUE_5;
            case 6:
                return VALUE_6;
            // Codes outside 0 to 6, for example 7 or -1, throw IllegalArgumentException.
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
