/*
 * Node of a character trie: each node may hold a value, and children hang in a HashMap from
 * Character, created on first use. put walks or builds the path for a key and stores the value at
 * its last node. lookup finds the longest prefix of a key whose node holds a value. collectKeys
 * and collectEntries rebuild full keys by depth-first walk, sharing one StringBuilder. A null
 * value means that no key ends at the node.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

final class TrieNode
{
    private TrieNode()
    {
        // all initializations set in fields
    }
    
    /**
     * tracing is the index of the next char to match, so this node stands for the first tracing
     * chars of the key.
     */
    final TrieEntry lookup(CharSequence key, int tracing)
    {
        TrieEntry ret;
        if (key.length() <= tracing)
        {
            // The whole key is consumed; the result is null if this node holds no value.
            ret = TrieEntry.create(key, value);
        }
        else
        {
            TrieNode child = child(key.charAt(tracing));
            if (null == child)
            {
                // With no child for the next char, the answer is the prefix that ends here, or
                // null if this node has no value.
                ret = TrieEntry.createTruncated(key, tracing, value);
            }
            else
            {
                ret = child.lookup(key, tracing + 1);
                // A deeper match wins, and otherwise this node's prefix is used, e.g. with "ca"=1
                // and "cat"=2, looking up "cab" gives "ca"=1 and "cats" gives "cat"=2.
                if (null == ret) ret = TrieEntry.createTruncated(key, tracing, value);
            }
        }
        return ret;
    }

    TrieNode(byte placeholder)
    {
        // The byte argument is ignored; it only gives callers outside the class a way to make a
        // node.
        this();
    }

    /**
     * Since null means no mapping, null values cannot be stored as mappings.
     */
    Object value = null;

    private Map children;

    final TrieNode child(Character c)
    {
        return null == children ? null : (TrieNode)children.get(c);
    }

    final Object put(CharSequence key, int start, Object value)
    {
        TrieNode n = this;
        // start must not be greater than the key length; an empty key, or start equal to the
        // length, stores at this node.
        for (int i = start; i != key.length(); i++)
        {
            Character c = key.charAt(i);

            if (null == n.children)
            {
                // A node without children gets its map the first time a key passes through it.
                n.children = new HashMap();
                TrieNode newOne = new TrieNode();
                n.children.put(c, newOne);
                n = newOne;
            }
            else
            {
                TrieNode another = (TrieNode)n.children.get(c);
                if (null == another)
                {
                    TrieNode newOne = new TrieNode();
                    n.children.put(c, newOne);
                    n = newOne;
                }
                else
                {
                    n = another;
                }
            }
        }
        // Returns the value that was replaced, or null if the key was new; the nodes stay in place
        // even when null is stored.
        Object ret = n.value;
        n.value = value;
        return ret;
    }

    final Collection collectValues(Collection dest)
    {
        if (null != value)
        {
            // Visits this node before its children, which follow HashMap order, so the order of
            // collected values is not fixed.
            dest.add(value);
        }
        if (null != children)
        {
            for (Iterator it = children.values().iterator(); it.hasNext();)
            {
                TrieNode c = (TrieNode)it.next();
                c.collectValues(dest);
            }
        }
        return dest;
    }

    /**
     * Find all nodes holding a value and collects their whole keys into result
     * set
     */
    final Set collectKeys(StringBuilder sb, Set dest)
    {
        // len is the depth of this node, so the builder holds exactly this node's key on entry.
        final int len = sb.length();

        if (null != value)
        {
            dest.add(sb.toString());
        }
        if (null != children && children.size() > 0)
        {
            // Reserves one slot at index len, which each child's char then overwrites, so the
            // builder is not regrown for each child.
            sb.append('X');

            for (Iterator i = children.entrySet().iterator(); i.hasNext();)
            {
                Map.Entry e = (Map.Entry)(i.next());

                sb.setCharAt(len, (Character)e.getKey());

                TrieNode child = (TrieNode)e.getValue();

                child.collectKeys(sb, dest);
            }

            // Trims back to this node's key so the shared builder is unchanged when the caller
            // continues with its next child.
            sb.setLength(len);
        }
        return dest;
    }

    final boolean containsValue(Object value)
    {
        // The argument is dereferenced with equals whenever a node holds a value, so it must be
        // non-null; the search stops at the first match.
        if (null != this.value && value.equals(this.value))
        {
            return true;
        }
        else if (null != children)
        {
            Collection vs = children.values();
            for (Iterator i = vs.iterator(); i.hasNext();)
            {
                TrieNode n = (TrieNode)i.next();
                if (n.containsValue(value)) return true;
            }
        }
        return false;
    }

    /**
     * Find all nodes holding a value and collects their whole keys with
     * their values as entries into result set
     */
    final Set collectEntries(StringBuilder sb, Set dest)
    {
        final int len = sb.length();

        if (null != value)
        {
            // Each entry takes a String snapshot of the key, since the builder keeps changing
            // afterwards.
            dest.add(new TrieEntry(sb.toString(), value));
        }
        if (null != children && children.size() > 0)
        {
            sb.append('X');

            for (Iterator i = children.entrySet().iterator(); i.hasNext();)
            {
                Map.Entry e = (Map.Entry)(i.next());

                sb.setCharAt(len, (Character)e.getKey());

                TrieNode child = (TrieNode)e.getValue();

                child.collectEntries(sb, dest);
            }

            sb.setLength(len);
        }

        return dest;
    }
}
