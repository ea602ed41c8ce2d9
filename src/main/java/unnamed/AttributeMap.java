package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The measured values of an attribute record, in the order they were added.
 */
public final class AttributeMap {
    final List<Object> values = new ArrayList<>();

    public final void add(Object value) {
        this.values.add(value);
    }
}
