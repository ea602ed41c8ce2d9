/*
 * The TreeMap iterates keys in ascending order, and putting a key again replaces its value.
 */
package unnamed;

import java.util.TreeMap;

/**
 * Numbered values of one measurement, kept in key order.
 */
public class EnumValueEntry {
    public final TreeMap<Integer, Long> values = new TreeMap<>();

    public final void put(int key, long value) {
        values.put(key, value);
    }
}
