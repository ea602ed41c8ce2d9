/*
 * Fixed set of fifteen instances for codes 0 to 14, with fromInt mapping a code back to its shared
 * instance and getValue returning the code. LabeledMessage and NamedEventMessage store these
 * instances as field values.
 */
package unnamed;

public final class CategoryType implements ProtoEnum {
    public static final CategoryType VALUE_0 = new CategoryType(0);
    public static final CategoryType VALUE_1 = new CategoryType(1);
    public static final CategoryType VALUE_10 = new CategoryType(10);
    public static final CategoryType VALUE_11 = new CategoryType(11);
    public static final CategoryType VALUE_12 = new CategoryType(12);
    public static final CategoryType VALUE_13 = new CategoryType(13);
    public static final CategoryType VALUE_14 = new CategoryType(14);
    public static final CategoryType VALUE_2 = new CategoryType(2);
    public static final CategoryType VALUE_3 = new CategoryType(3);
    public static final CategoryType VALUE_4 = new CategoryType(4);
    public static final CategoryType VALUE_5 = new CategoryType(5);
    public static final CategoryType VALUE_6 = new CategoryType(6);
    public static final CategoryType VALUE_7 = new CategoryType(7);
    public static final CategoryType VALUE_8 = new CategoryType(8);
    public static final CategoryType VALUE_9 = new CategoryType(9);
    /**
     * The numeric code; getValue returns it as is.
     */
    public final int value;

    /**
     * Private, so the fifteen constants are the only instances and identity comparison matches
     * equality of codes.
     */
    private CategoryType(int i) {
        this.value = i;
    }

    @KeepForReflection
    public static final CategoryType fromInt(int i) {
        // Codes map one to one, so 12 returns VALUE_12. This holds even though VALUE_10 to
        // VALUE_14 are declared before VALUE_2.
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
            case 11:
                return VALUE_11;
            case 12:
                return VALUE_12;
            case 13:
                return VALUE_13;
            case 14:
                return VALUE_14;
            default:
                // Anything outside 0 to 14 throws IllegalArgumentException; there is no fallback
                // instance.
                throw new IllegalArgumentException();
        }
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
