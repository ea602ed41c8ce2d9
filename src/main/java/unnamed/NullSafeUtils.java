/*
 * Null-tolerant helpers for hashing, equality and text form, used by TrieEntry.
 */
package unnamed;

public final class NullSafeUtils
{
    public static int hash(Object obj) {
        return obj == null ? 0 : obj.hashCode();
    }
    
    public static boolean equal(Object a, Object b) {
        // The same reference, including both null, is equal; exactly one null is unequal;
        // otherwise the decision is left to a.equals(b).
        if (a != b) {
            if (a == null) {
                if (b != null) {
                    return false;
                }
            } else if (b == null) {
                return false;
            } else {
                return a.equals(b);
            }
        }
        return true;
    }
    
    public static String describe(Object obj) {
        return (obj == null) ? "(null)" : obj.toString();
    }
}
