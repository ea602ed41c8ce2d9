package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Keeps the cookies in memory. A saved cookie replaces the one with the same key, and cookies
 * that have expired are dropped.
 */
final class MemoryCookieListStore implements CookieListStore
{
    private List<Cookie> cookies = new ArrayList<>();

    @Override
    public synchronized List<Cookie> load()
    {
        return new ArrayList<>(cookies);
    }

    @Override
    public synchronized void save(List<Cookie> saved)
    {
        Set<Cookie> merged = CookieStateSync.mergeCookies(new HashSet<>(cookies), saved);
        long now = System.currentTimeMillis();
        for (Iterator<Cookie> it = merged.iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            if (cookie.expiresMillis > 0 && cookie.expiresMillis < now) {
                it.remove();
            }
        }
        cookies = new ArrayList<>(merged);
    }
}
