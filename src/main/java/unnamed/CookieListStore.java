/*
 * Loads a cookie list and saves one back, as a pair.
 */
package unnamed;

import java.util.List;

/**
 * Where the browser's cookies are read from and written to.
 */
interface CookieListStore
{
    List<Cookie> load();

    void save(List<Cookie> cookies);
}
