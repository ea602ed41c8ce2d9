package unnamed;

import java.util.ArrayList;

/**
 * A list of items, such as the favorites with changes not yet saved.
 */
public final class ItemList<T> extends ArrayList<T> {
}
