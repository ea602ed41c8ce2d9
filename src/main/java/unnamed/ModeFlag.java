/*
 * Two fixed instances for codes 0 and 1, mapped by fromInt and read by getValue; TimingMessage
 * stores one in slot 3.
 */
package unnamed;

public final class ModeFlag implements ProtoEnum {
    public static final ModeFlag VALUE_0 = new ModeFlag(0);
    public static final ModeFlag VALUE_1 = new ModeFlag(1);
    public final int value;

    private ModeFlag(int i) {
        this.value = i;
    }

    @KeepForReflection
    public static final ModeFlag fromInt(int i) {
        switch (i) {
            case 0:
                return VALUE_0;
            case 1:
                return VALUE_1;
            // Any other code throws IllegalArgumentException.
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
