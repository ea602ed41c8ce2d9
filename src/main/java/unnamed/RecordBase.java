/*
 * Keeps a record's fields in three maps keyed by field number: current values, presence marks and
 * declared defaults. Subclasses declare fields with their defaults, then set, reset or remove
 * them. mergeFrom lays another record over this one: plain values are replaced, lists are
 * appended, maps are overlaid, and nested records are merged in place. writeTo writes the fields
 * in ascending number order, each as a varint number, a one-byte tag and the value, and ends each
 * record with the varint of 0xffffffff.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Base of the statistics records: numbered fields, each with a presence mark (0 unset, 1 set,
 * -1 always present with its default), merged field by field and written in a compact tagged
 * form: for each present field its number, a type tag and the value.
 */
public class RecordBase implements java.io.Serializable {
    /**
     * One tag byte goes before each value; changing these numbers changes the written format.
     */
    private static final int TAG_NULL = 0;
    private static final int TAG_LONG = 1;
    private static final int TAG_DOUBLE = 2;
    private static final int TAG_STRING = 3;
    private static final int TAG_BOOL = 4;
    private static final int TAG_RECORD = 5;
    private static final int TAG_LIST = 6;
    private static final int TAG_MAP = 7;

    /** The type id written before a top-level record. */
    public final int typeId;
    /** The length written before the record, or -1 for none. */
    public int size = -1;
    /**
     * A TreeMap, so writeTo always visits fields in ascending number order.
     */
    private final TreeMap<Integer, Object> values = new TreeMap<>();
    /**
     * 1 means set, -1 means present with its default, 0 means unset; a number that was never
     * declared reads as 0.
     */
    private final HashMap<Integer, Integer> presence = new HashMap<>();
    private final HashMap<Integer, Object> defaults = new HashMap<>();

    protected RecordBase(int typeId) {
        this.typeId = typeId;
    }

    // Hooks of the record types.

    protected int getDescriptorHash() {
        // The hash chain ends here: overriding this also changes getHashSeed and getTypeHash,
        // unless those are overridden too.
        return getClass().getName().hashCode();
    }

    protected int getHashSeed() {
        return getDescriptorHash();
    }

    protected int getTypeHash() {
        return getHashSeed();
    }

    protected int getTypeId() {
        return typeId;
    }

    /** Drops what is not written, before writing. */
    protected void clearTransientFields() {
    }

    /** Puts every field back to its declared default. */
    protected void resetFields() {
        // Works over a snapshot of the declared numbers; only values change, never presence marks.
        for (Integer index : new ArrayList<>(defaults.keySet())) {
            resetField(index);
        }
    }

    /** Merges the other record's present fields over this record's. */
    public RecordBase mergeFrom(RecordBase other) {
        // Visits only the fields that hold a value in the other record; any field it lacks keeps
        // this record's value.
        for (Map.Entry<Integer, Object> entry : other.values.entrySet()) {
            int index = entry.getKey();
            Object merged = mergeAny(entry.getValue(), values.get(index));
            // A null merge result, such as from an empty incoming list, leaves the field as it
            // was, and a field the other record marks 0 is skipped. Otherwise the other record's
            // mark is taken, so -1 stays -1.
            if (merged != null && other.presenceOf(index) != 0) {
                setField(index, other.presenceOf(index), merged);
            }
        }
        return this;
    }

    // Fields.

    protected final void declareField(int index, int mark, boolean keep, Object defaultValue) {
        // Stores the default and the mark even for a null default; only a non-null default becomes
        // the current value.
        defaults.put(index, defaultValue);
        presence.put(index, mark);
        if (defaultValue != null) {
            values.put(index, defaultValue);
        }
    }

    protected final void defineField(int index, int mark, boolean keep, Object defaultValue) {
        declareField(index, mark, keep, defaultValue);
    }

    protected final void registerField(int index, int mark, boolean keep, Object defaultValue) {
        declareField(index, mark, keep, defaultValue);
    }

    private int presenceOf(int index) {
        Integer mark = presence.get(index);
        return mark == null ? 0 : mark;
    }

    public final Object getField(int index) {
        return values.get(index);
    }

    public final String getString(int index) {
        return (String) values.get(index);
    }

    public final long getLongField(int index) {
        Object value = values.get(index);
        // An absent field gives 0; any Number is converted to long, so Double 2.9 gives 2.
        return value == null ? 0L : ((Number) value).longValue();
    }

    /** Stores a value with its presence mark; a null value or mark 0 unsets the field. */
    public final void setField(int index, int mark, Object value) {
        // Unsetting removes the value outright, even a declared default; resetField brings the
        // default back.
        if (value == null || mark == 0) {
            values.remove(index);
            presence.put(index, 0);
        } else {
            values.put(index, value);
            presence.put(index, mark);
        }
    }

    public final void updateField(int index, Object value) {
        // Mark 1 means writeTo always writes the field, even when it equals its default.
        setField(index, 1, value);
    }

    public final void resetField(int index) {
        // Puts back the default, or removes the value when there is none, and leaves the presence
        // mark unchanged.
        Object value = defaults.get(index);
        if (value == null) {
            values.remove(index);
        } else {
            values.put(index, value);
        }
    }

    public void clearField(int index) {
        removeField(index);
    }

    public final void removeField(int index) {
        values.remove(index);
        presence.put(index, 0);
    }

    /** Takes every field of the other record, as it is set there. */
    final void copyFieldsFrom(RecordBase other) {
        // Overwrites only the numbers present in the other record, sharing its lists, maps and
        // nested records by reference. A number marked 0 there sets this mark to 0 but keeps this
        // record's value.
        values.putAll(other.values);
        presence.putAll(other.presence);
    }

    public final boolean hasFields() {
        // Declared non-null defaults count, so a new record that has any of them is not empty.
        return !values.isEmpty();
    }

    /** The field's list, made modifiable and stored. */
    @SuppressWarnings("unchecked")
    protected final <T> List<T> attachList(int index, List<T> list) {
        // An ArrayList is stored as it is; anything else is copied, and null becomes an empty
        // list. Callers must keep using the returned list, since changes to a copied input are not
        // seen. Even an empty list is stored as present.
        List<T> mutable = list instanceof ArrayList ? list : new ArrayList<>(list == null ? new ArrayList<T>() : list);
        setField(index, 1, mutable);
        return mutable;
    }

    protected final <T> List<T> mutableList(int index, List<T> list) {
        return attachList(index, list);
    }

    protected final <K, V> Map<K, V> attachMap(int index, Map<K, V> map) {
        // Follows the same rules as attachList, using a LinkedHashMap so entries are written in
        // insertion order.
        Map<K, V> mutable = map instanceof LinkedHashMap ? map
                : new LinkedHashMap<>(map == null ? new LinkedHashMap<K, V>() : map);
        setField(index, 1, mutable);
        return mutable;
    }

    protected final <K, V> Map<K, V> mutableMap(int index, Map<K, V> map) {
        return attachMap(index, map);
    }

    // Merging: the other record's value wins, lists and maps are combined, records merged.

    @SuppressWarnings("unchecked")
    protected static <T> T mergeValue(Object other, Object mine) {
        // The incoming value always wins, even when it is null; the List and Map overloads are
        // chosen only by the arguments' static types.
        return (T) other;
    }

    protected static Long mergeLong(Long other, Long mine) {
        // Same rule: mergeLong(null, 5L) gives null.
        return other;
    }

    protected String mergeStrings(String other, String mine) {
        return other;
    }

    protected static <T> List<T> mergeValue(List<T> other, List<T> mine) {
        return mergeList(other, mine);
    }

    protected static <K, V> Map<K, V> mergeValue(Map<K, V> other, Map<K, V> mine) {
        return mergeMap(other, mine);
    }

    protected static <T> List<T> mergeList(List<T> other, List<T> mine) {
        // An absent or empty incoming list gives null, which mergeFrom treats as keeping the
        // current value.
        if (other == null || other.isEmpty()) {
            return null;
        }
        // Builds a new list with the current items first: [a, b] merged with incoming [b, c] gives
        // [a, b, b, c].
        List<T> merged = new ArrayList<>();
        if (mine != null) {
            merged.addAll(mine);
        }
        merged.addAll(other);
        return merged;
    }

    protected static <T> List<T> mergeLists(List<T> other, List<T> mine) {
        return mergeList(other, mine);
    }

    protected static <K, V> Map<K, V> mergeMap(Map<K, V> other, Map<K, V> mine) {
        if (other == null || other.isEmpty()) {
            return null;
        }
        // Current entries come first, and incoming ones overwrite matching keys in place: {a=1,
        // b=2} merged with {b=3, c=4} gives {a=1, b=3, c=4}.
        Map<K, V> merged = new LinkedHashMap<>();
        if (mine != null) {
            merged.putAll(mine);
        }
        merged.putAll(other);
        return merged;
    }

    protected static RecordBase mergeMessage(RecordBase other, RecordBase mine) {
        if (other == null) {
            return null;
        }
        // With no current record the incoming one itself is returned and shared; otherwise the
        // current record is changed in place.
        return mine == null ? other : mine.mergeFrom(other);
    }

    protected static RecordBase mergeField(RecordBase other, RecordBase mine) {
        return mergeMessage(other, mine);
    }

    @SuppressWarnings("unchecked")
    private static Object mergeAny(Object other, Object mine) {
        // Picks the merge by the incoming value's runtime type; a current value of a different
        // type is ignored and replaced.
        if (other instanceof RecordBase) {
            return mergeMessage((RecordBase) other, mine instanceof RecordBase ? (RecordBase) mine : null);
        } else if (other instanceof List) {
            return mergeList((List<Object>) other, mine instanceof List ? (List<Object>) mine : null);
        } else if (other instanceof Map) {
            return mergeMap((Map<Object, Object>) other, mine instanceof Map ? (Map<Object, Object>) mine : null);
        }
        return other;
    }

    // Writing.

    public static void writeLength(ByteArrayOutputStream out, int length) {
        // Masks the length to an unsigned 32-bit value, so -1 is written as 4294967295 in five
        // bytes.
        writeVarint(out, length & 0xffffffffL);
    }

    private static void writeVarint(ByteArrayOutputStream out, long value) {
        // Writes the low seven bits first, with the high bit set while more bytes follow: 300
        // becomes 0xAC 0x02. The unsigned shift also ends the loop for negative values, after ten
        // bytes.
        while ((value & ~0x7fL) != 0) {
            out.write((int) ((value & 0x7f) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    /** Writes the present fields; with all set, fields still at their default are written too. */
    public void writeTo(ByteArrayOutputStream out, boolean all) throws IOException {
        clearTransientFields();
        for (Map.Entry<Integer, Object> entry : values.entrySet()) {
            int index = entry.getKey();
            Object value = entry.getValue();
            // Skips only a field marked -1 whose value still equals its default.
            if (!all && presenceOf(index) == -1 && value.equals(defaults.get(index))) {
                continue;
            }
            writeVarint(out, index);
            writeValue(out, value, all);
        }
        // The end marker, written as ff ff ff ff 0f; typeId and size are not written here.
        writeVarint(out, 0xffffffffL);
    }

    private static void writeValue(ByteArrayOutputStream out, Object value, boolean all) throws IOException {
        if (value == null) {
            // A null list item or map entry is written as the tag alone.
            out.write(TAG_NULL);
        } else if (value instanceof Boolean) {
            out.write(TAG_BOOL);
            out.write((Boolean) value ? 1 : 0);
        } else if (value instanceof Double || value instanceof Float) {
            // Tested before the general Number branch, which would otherwise also catch Double and
            // Float.
            out.write(TAG_DOUBLE);
            // A Float is widened to double first; the eight bytes go out most significant first.
            long bits = Double.doubleToLongBits(((Number) value).doubleValue());
            for (int shift = 56; shift >= 0; shift -= 8) {
                out.write((int) (bits >>> shift));
            }
        } else if (value instanceof Number) {
            out.write(TAG_LONG);
            long n = ((Number) value).longValue();
            // Zigzag encoding keeps small negatives short: 0 gives 0, -1 gives 1, 1 gives 2, and
            // -3 gives 5.
            writeVarint(out, (n << 1) ^ (n >> 63));
        } else if (value instanceof ProtoEnum) {
            out.write(TAG_LONG);
            // Tested before Enum, so an enum that implements ProtoEnum writes its wire number
            // without zigzag. A negative number is sign-extended and takes ten bytes.
            writeVarint(out, ((ProtoEnum) value).getValue());
        } else if (value instanceof Enum) {
            out.write(TAG_LONG);
            // Writes the ordinal, so reordering the constants changes the output.
            writeVarint(out, ((Enum<?>) value).ordinal());
        } else if (value instanceof RecordBase) {
            // The nested record writes its own fields and end marker, with the same all flag.
            out.write(TAG_RECORD);
            ((RecordBase) value).writeTo(out, all);
        } else if (value instanceof Collection) {
            Collection<?> items = (Collection<?>) value;
            out.write(TAG_LIST);
            writeVarint(out, items.size());
            for (Object item : items) {
                writeValue(out, item, all);
            }
        } else if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            out.write(TAG_MAP);
            writeVarint(out, map.size());
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                writeValue(out, entry.getKey(), all);
                writeValue(out, entry.getValue(), all);
            }
        } else {
            // Everything else, Strings included, is written as the UTF-8 bytes of String.valueOf
            // after their byte count; "é" counts as 2.
            byte[] bytes = String.valueOf(value).getBytes(StandardCharsets.UTF_8);
            out.write(TAG_STRING);
            writeVarint(out, bytes.length);
            out.write(bytes, 0, bytes.length);
        }
    }
}
