/*
 * Caches a cookie set that is loaded from storage under a fixed key on the first getCookies call.
 * Later calls return that same set.
 */
package unnamed;

import java.util.Set;

/**
 * The cookies as they were last synced, read from storage when first needed.
 */
public final class CookieState
{
    private final CookieStorage storage;
    private final CookieListStore source;
    public Set<Cookie> cookies;

    CookieState(CookieStorage storage, CookieListStore source)
    {
        this.storage = storage;
        this.source = source;
    }

    public final Set<Cookie> getCookies()
    {
        // If storage returns null, the load is tried again on the next call.
        if (cookies == null) {
            cookies = storage.getCookiesForDomain("cookies_state.cs");
        }
        return cookies;
    }
}
