/*
 * An immutable description of ad positions, generic over what each slot carries, with factories
 * for entries and for the empty plan. The constructor stores the given lists as they are, without
 * copying them. Readers tell fixed entries apart from repeating ones by their interval.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Where ads go in a feed: slots at fixed positions and slots that repeat from a first position at
 * an interval, each holding a value (a space key, a config or a source).
 */
public final class SlotPlan<T> {
    public final List<SlotEntry<T>> fixedSlots;
    public final List<SlotEntry<T>> repeatingSlots;
    /** Whether the repeating slots start over after the last one. */
    public final boolean wrapAround;
    /** Whether the slots are filled in order. */
    public final boolean strictOrder;

    public SlotPlan(List<SlotEntry<T>> fixedSlots, List<SlotEntry<T>> repeatingSlots, boolean wrapAround,
            boolean strictOrder) {
        this.fixedSlots = fixedSlots;
        this.repeatingSlots = repeatingSlots;
        this.wrapAround = wrapAround;
        this.strictOrder = strictOrder;
    }

    /**
     * Both lists are the shared immutable empty list and both flags are false, so the plan holds
     * no slots at all.
     */
    public static <T> SlotPlan<T> empty() {
        return new SlotPlan<>(Collections.<SlotEntry<T>>emptyList(), Collections.<SlotEntry<T>>emptyList(), false,
                false);
    }

    /**
     * An interval of 0 is what marks the entry as fixed.
     */
    public static <T> SlotEntry<T> fixed(int position, T value) {
        return new SlotEntry<>(position, 0, value);
    }

    /**
     * For example, repeating(3, 5, v) gives an entry at position 3 with interval 5. How it repeats
     * after that is up to whatever reads the plan.
     */
    public static <T> SlotEntry<T> repeating(int firstPosition, int interval, T value) {
        return new SlotEntry<>(firstPosition, interval, value);
    }
}
