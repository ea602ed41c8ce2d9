/*
 * Loads and saves cookie sets under a string key, such as "cookies_state.cs".
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

interface CookieStorage
{
    Set<Cookie> getCookiesForDomain(String key);

    void saveCookies(Collection<Cookie> cookies, String key);
}
