package unnamed;

import android.annotation.SuppressLint;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the cookie state used to merge cookies from two different sources.
 */
public final class CookieStateSync implements CookieListSource
{
    /**
     * Cookie list store.
     */
    final CookieListStore source;
    /**
     * Stores the saved state.
     */
    final CookieStorage storage;
    /**
     * Last saved state. It is used to calculate delta between two states.
     */
    public CookieState state;
    /**
     * Cookies sent with the last request, until the response is merged in.
     */
    Set<Cookie> pendingState;

    CookieStateSync(CookieStorage storage, CookieListStore source)
    {
        this.storage = storage;
        this.source = source;
        this.state = new CookieState(storage, source);
    }

    /**
     * Identifies a cookie without its value or expiry, so a new value for the same cookie gets the
     * same key.
     */
    static int cookieKey(Cookie cookie)
    {
        return Arrays.hashCode(new Object[] {
            cookie.name,
            cookie.domain,
            cookie.path,
            cookie.secure,
            cookie.httpOnly
        });
    }

    @SuppressLint("UseSparseArrays")
    static Set<Cookie> mergeCookies(Set<Cookie> oldCookies, Collection<Cookie> newCookies)
    {
        // When two cookies share a key, the one from newCookies wins because it is put in last.
        Map<Integer, Cookie> cookies = new HashMap<>(oldCookies.size() + newCookies.size());

        for (Cookie cookie : oldCookies) {
            cookies.put(cookieKey(cookie), cookie);
        }

        for (Cookie cookie : newCookies) {
            cookies.put(cookieKey(cookie), cookie);
        }

        return new HashSet<>(cookies.values());
    }

    @Override
    public final List<Cookie> getCookies()
    {
        return source.load();
    }
}
