/*
 * Key and value pair for trie results. Its equality and hash follow the Map.Entry contract, so it
 * can be compared with entries from other maps. The factories return null instead of an entry when
 * the key or value is null, and setValue always throws.
 */
package unnamed;

import java.util.Map;

final class TrieEntry implements Map.Entry
{
    private CharSequence key;
    private Object value;

    TrieEntry(CharSequence key, Object value)
    {
        this.key = key;
        this.value = value;
    }
    
    /**
     * Keeps only the first len chars of the key, e.g. "cats" with len 3 gives "cat"; a key of len
     * chars or fewer is kept as it is.
     */
    static TrieEntry createTruncated(CharSequence key, int len, Object value)
    {
        if (null != value)
        {
            if (null != key)
            {
                CharSequence trunc = key.length() > len
                    ? key.subSequence(0, len)
                    : key;
                return new TrieEntry(trunc, value);
            }
        }
        return null;
    }
    
    static TrieEntry create(CharSequence key, Object value)
    {
        if (null != value && null != key) return new TrieEntry(key, value);
        else return null;
    }
    @Override
    public final boolean equals(Object object)
    {
        boolean ret = false;
        if (object instanceof Map.Entry)
        {
            Map.Entry candidate = (Map.Entry)object;
            // Keys are compared with equals, so a String key and a StringBuilder key with the same
            // text are not equal.
            if (NullSafeUtils.equal(key, candidate.getKey())
                    && NullSafeUtils.equal(value, candidate.getValue())) ret = true;
        }
        return ret;
    }

    public final Object getKey()
    {
        return key;
    }

    public final Object getValue()
    {
        return value;
    }

    @Override
    public final int hashCode()
    {
        // XOR of key and value hashes, the formula the Map.Entry contract uses.
        return NullSafeUtils.hash(key) ^ NullSafeUtils.hash(value);
    }

    public final Object setValue(Object object)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String toString()
    {
        return NullSafeUtils.describe(key) + " => " + NullSafeUtils.describe(value);
    }
}
