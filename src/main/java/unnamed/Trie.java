package unnamed;

import java.util.Map;

/**
 * A map keyed by character sequences with a prefix search.
 *  
 *  One mapping (key/value pair) per key.
 */
public interface Trie extends Map
{
    /**
     * Kept separate from size(). Wrappers forward count and size each to its own method.
     */
    int count();

    /**
     * @return the longest matching prefix for searchIn
     */
    Map.Entry findPrefix(CharSequence searchIn);
}
