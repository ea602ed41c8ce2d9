/*
 * A cookie value whose fields are fixed, except for priority. Equality and hash both come from the
 * same array of the seven stored attributes, so the two always agree. When no creation time is
 * given, it defaults to the current clock time.
 */
package unnamed;

import java.util.Arrays;

/**
 * One browser cookie. Two cookies are equal when all their stored attributes are; the creation
 * time and the sync priority do not count.
 */
public final class Cookie {
    public final String name;
    public final String value;
    public final String domain;
    public final String path;
    public final boolean secure;
    /** Expiry in milliseconds; zero or less for a session cookie. */
    public final long expiresMillis;
    public final boolean httpOnly;
    /**
     * Left out of equality, so two cookies made at different times but with the same attributes
     * are equal.
     */
    public final long creationTime;
    /**
     * Mutable and outside equality, so changing it never moves a cookie within a hash set.
     */
    public int priority;

    public Cookie(String name, String value, String domain, String path, boolean secure, long expiresMillis,
            boolean httpOnly) {
        this(name, value, domain, path, secure, expiresMillis, httpOnly, System.currentTimeMillis());
    }

    public Cookie(String name, String value, String domain, String path, boolean secure, long expiresMillis,
            boolean httpOnly, long creationTime) {
        this.name = name;
        this.value = value;
        this.domain = domain;
        this.path = path;
        this.secure = secure;
        this.expiresMillis = expiresMillis;
        this.httpOnly = httpOnly;
        this.creationTime = creationTime;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Cookie)) {
            return false;
        }
        Cookie other = (Cookie) o;
        return Arrays.equals(key(), other.key());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(key());
    }

    private Object[] key() {
        // The boolean and long are boxed here, so Arrays.equals compares them by value.
        return new Object[] {name, value, domain, path, secure, expiresMillis, httpOnly};
    }
}
