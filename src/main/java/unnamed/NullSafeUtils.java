package unnamed;

/**
 * Null-tolerant helpers: two nulls are equal, null hashes to 0, and null prints as "(null)".
 */
public final class NullSafeUtils
{
    public static int hash(Object obj) {
        return obj == null ? 0 : obj.hashCode();
    }
    
    public static boolean equal(Object obj1, Object obj2) {
        if (obj1 != obj2) {
            if (obj1 == null) {
                if (obj2 != null) {
                    return false;
                }
            } else if (obj2 == null) {
                return false;
            } else {
                return obj1.equals(obj2);
            }
        }
        return true;
    }
    
    public static String describe(Object obj) {
        return (obj == null) ? "(null)" : obj.toString();
    }
}
