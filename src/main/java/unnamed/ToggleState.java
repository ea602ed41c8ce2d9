/*
 * Two fixed instances for codes 0 and 1, mapped by fromInt and read by getValue; SessionMessage
 * stores one in slot 2.
 */
package unnamed;

public final class ToggleState implements ProtoEnum {
    public static final ToggleState VALUE_0 = new ToggleState(0);
    public static final ToggleState VALUE_1 = new ToggleState(1);
    public final int value;

    private ToggleState(int i) {
        this.value = i;
    }

    @KeepForReflection
    public static final ToggleState fromInt(int i) {
        switch (i) {
            case 0:
                return VALUE_0;
            case 1:
                return VALUE_1;
            default:
                // Any other code throws IllegalArgumentException rather than returning null.
                throw new IllegalArgumentException();
        }
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
