/*
 * Interns target numbers: fromInt hands back one shared instance per int, creating it on first
 * request and keeping it in a static map.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The target of a metric, by number; one shared instance per value, so identity comparison works.
 */
public final class TargetInfo implements ProtoEnum {
    /**
     * Never shrinks; every distinct number ever requested stays here for the life of the process.
     */
    private static final Map<Integer, TargetInfo> VALUES = new HashMap<>();

    public final int value;

    private TargetInfo(int value) {
        this.value = value;
    }

    @KeepForReflection
    public static synchronized TargetInfo fromInt(int value) {
        // The method is synchronized, so two threads asking for the same new number cannot each
        // store their own instance; fromInt(3) twice returns the same object.
        TargetInfo target = VALUES.get(value);
        if (target == null) {
            target = new TargetInfo(value);
            VALUES.put(value, target);
        }
        return target;
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
