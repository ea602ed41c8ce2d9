/*
 * Thin wrapper whose add appends to the list passed to its constructor, so each added value shows
 * up in that list.
 */
package unnamed;

import java.util.List;

/**
 * The measured values of an attribute record, in the order they were added.
 */
public final class AttributeMap {
    final List<Object> values;

    AttributeMap(List<Object> values) {
        this.values = values;
    }

    public final void add(Object value) {
        this.values.add(value);
    }
}
