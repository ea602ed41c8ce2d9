/*
 * Five fixed instances for codes 0 to 4, looked up by fromInt and read back by getValue;
 * MetricsMessage stores one in slot 3.
 */
package unnamed;

public final class EventKind implements ProtoEnum {
    public static final EventKind KIND_0 = new EventKind(0);
    public static final EventKind KIND_1 = new EventKind(1);
    public static final EventKind KIND_2 = new EventKind(2);
    public static final EventKind KIND_3 = new EventKind(3);
    public static final EventKind KIND_4 = new EventKind(4);
    public final int value;

    /**
     * The private constructor keeps the five constants as the only instances.
     */
    private EventKind(int i) {
        this.value = i;
    }

    @KeepForReflection
    public static final EventKind fromInt(int i) {
        switch (i) {
            case 0:
                return KIND_0;
            case 1:
                return KIND_1;
            case 2:
                return KIND_2;
            case 3:
                return KIND_3;
            case 4:
                return KIND_4;
            // Codes outside 0 to 4 throw IllegalArgumentException.
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
