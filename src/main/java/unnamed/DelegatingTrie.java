/*
 * Wraps another trie and forwards every Map and Trie call to it. The one exception is put, which
 * goes through insert, so a subclass that overrides insert controls single-key writes. count and
 * findPrefix are final and always reach the wrapped trie directly.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class DelegatingTrie implements Trie
{
    private Trie trie;

    DelegatingTrie(Trie trie)
    {
        this.trie = trie;
    }

    public final int count()
    {
        return trie.count();
    }

    public Object insert(CharSequence key, Object value)
    {
        // Single-key writes end up in the wrapped trie's put, after any override of insert has had
        // its say.
        return trie.put(key, value);
    }

    public final Map.Entry findPrefix(CharSequence searchIn)
    {
        return trie.findPrefix(searchIn);
    }

    @Override
    public void clear()
    {
        trie.clear();
    }

    @Override
    public boolean containsKey(Object key)
    {
        return trie.containsKey(key);
    }

    @Override
    public boolean containsValue(Object value)
    {
        return trie.containsValue(value);
    }

    @Override
    public Set entrySet()
    {
        return trie.entrySet();
    }

    @Override
    public boolean equals(Object obj)
    {
        // Equality and hash come from the wrapped trie, so a wrapper compares like the trie it
        // holds.
        return trie.equals(obj);
    }

    @Override
    public Object get(Object key)
    {
        return trie.get(key);
    }

    @Override
    public int hashCode()
    {
        return trie.hashCode();
    }

    @Override
    public boolean isEmpty()
    {
        return trie.isEmpty();
    }

    @Override
    public Set keySet()
    {
        return trie.keySet();
    }

    @Override
    public Object put(Object key, Object value)
    {
        // The key must be a CharSequence, or the cast throws ClassCastException before any write
        // happens.
        return insert((CharSequence)key, value);
    }

    @Override
    public void putAll(Map t)
    {
        // Bulk writes go straight to the wrapped trie and do not pass through insert.
        trie.putAll(t);
    }

    @Override
    public Object remove(Object key)
    {
        return trie.remove(key);
    }

    @Override
    public int size()
    {
        return trie.size();
    }

    @Override
    public Collection values()
    {
        return trie.values();
    }
}
