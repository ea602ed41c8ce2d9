/*
 * Read-only view of a trie: insert, clear, putAll and remove throw UnsupportedOperationException.
 * The key, entry and value views come back in unmodifiable wrappers, and every read is delegated
 * to the wrapped trie.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class UnmodifiableTrie extends DelegatingTrie
{

    UnmodifiableTrie(Trie trie)
    {
        super(trie);
    }

    public final Object insert(CharSequence key, Object value)
    {
        // Since the parent routes put through insert, this blocks single-key writes as well.
        throw new UnsupportedOperationException("Unmodifiable Trie");
    }

    public final void clear()
    {
        throw new UnsupportedOperationException("Unmodifiable Trie");
    }

    public final Set entrySet()
    {
        // The wrapper blocks changes made through the returned set, though changes in the wrapped
        // trie still show through it.
        return Collections.unmodifiableSet(super.entrySet());
    }

    public final Set keySet()
    {
        return Collections.unmodifiableSet(super.keySet());
    }

    public final Object put(Object key, Object value)
    {
        // Routed through insert, so this always throws.
        return insert((CharSequence)key, value);
    }

    public final void putAll(Map t)
    {
        throw new UnsupportedOperationException("Unmodifiable Trie");
    }

    public final Object remove(Object key)
    {
        throw new UnsupportedOperationException("Unmodifiable Trie");
    }

    public final Collection values()
    {
        return Collections.unmodifiableCollection(super.values());
    }
}
