/*
 * Defines eleven fixed instances covering codes 0 to 10, each holding its integer code, with
 * fromInt turning a code back into its shared instance and getValue handing the code out again.
 */
package unnamed;

public final class ActionType implements ProtoEnum {
    public static final ActionType VALUE_0 = new ActionType(0);
    public static final ActionType VALUE_1 = new ActionType(1);
    public static final ActionType VALUE_10 = new ActionType(10);
    public static final ActionType VALUE_2 = new ActionType(2);
    public static final ActionType VALUE_3 = new ActionType(3);
    public static final ActionType VALUE_4 = new ActionType(4);
    public static final ActionType VALUE_5 = new ActionType(5);
    public static final ActionType VALUE_6 = new ActionType(6);
    public static final ActionType VALUE_7 = new ActionType(7);
    public static final ActionType VALUE_8 = new ActionType(8);
    public static final ActionType VALUE_9 = new ActionType(9);
    /**
     * The code this instance stands for; getValue returns it unchanged.
     */
    public final int value;

    /**
     * Private, so the eleven constants are the only instances and can be compared by identity.
     */
    private ActionType(int i) {
        this.value = i;
    }

    @KeepForReflection
    public static final ActionType fromInt(int i) {
        // Maps each code to its constant; for example fromInt(10) returns VALUE_10 even though
        // that constant is declared right after VALUE_1.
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
            case 7:
                return VALUE_7;
            case 8:
                return VALUE_8;
            case 9:
                return VALUE_9;
            case 10:
                return VALUE_10;
            // Any code outside 0 to 10, such as -1 or 11, throws IllegalArgumentException instead
            // of returning null.
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
