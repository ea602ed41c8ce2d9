/*
 * Five fixed instances for codes 0 to 4, with fromInt giving the shared instance and getValue the
 * code; SettingsMessage2 stores one in slot 3.
 */
package unnamed;

public final class ResultCode implements ProtoEnum {
    public static final ResultCode VALUE_0 = new ResultCode(0);
    public static final ResultCode VALUE_1 = new ResultCode(1);
    public static final ResultCode VALUE_2 = new ResultCode(2);
    public static final ResultCode VALUE_3 = new ResultCode(3);
    public static final ResultCode VALUE_4 = new ResultCode(4);
    public final int value;

    /**
     * The private constructor keeps these five as the only instances.
     */
    private ResultCode(int i) {
        this.value = i;
    }

    @KeepForReflection
    public static final ResultCode fromInt(int i) {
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
            // Codes outside 0 to 4, such as 5, throw IllegalArgumentException.
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
