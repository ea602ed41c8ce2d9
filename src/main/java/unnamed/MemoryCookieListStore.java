/*
 * Mirrors WebView's cookie jar. load asks CookieManager for the Cookie header of every known URL
 * and rebuilds the in-memory list, reusing a remembered cookie's attributes when name and address
 * match. save writes each cookie as a Set-Cookie string, then merges the cookies into memory and
 * drops any whose expiry has passed. Both methods are synchronized on the store because each
 * replaces the cookies field.
 */
package unnamed;

import android.net.Uri;
import android.webkit.CookieManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

/**
 * The browser's cookies, as WebView's CookieManager holds them. The manager gives back only the
 * names and values sent to a URL, so the store keeps in memory the cookies it has written or read,
 * with their other attributes, and reads the cookies of their hosts and of the hosts that sync
 * covers. A saved cookie replaces the one with the same key, and cookies that have expired are
 * dropped.
 */
final class MemoryCookieListStore implements CookieListStore
{
    /**
     * Replaced whole by load and save, never edited in place. The list returned by load is a
     * separate copy.
     */
    private List<Cookie> cookies = new ArrayList<>();

    /** The address the cookie is sent to: its domain's host, under its path. */
    private static String url(Cookie cookie)
    {
        return "https://" + (cookie.domain.startsWith(".") ? cookie.domain.substring(1) : cookie.domain) + cookie.path;
    }

    /** The cookie of that name that the browser sends to the address, or null. */
    private static Cookie find(List<Cookie> list, String name, String url)
    {
        for (Cookie cookie : list) {
            if (cookie.name.equals(name) && (url.startsWith(url(cookie))
                    || cookie.domain.startsWith(".") && Uri.parse(url).getHost().endsWith(cookie.domain))) {
                return cookie;
            }
        }
        return null;
    }

    @Override
    public synchronized List<Cookie> load()
    {
        // A LinkedHashSet keeps first-seen order and drops duplicates, so each address is queried
        // once.
        Set<String> urls = new LinkedHashSet<>();
        for (Cookie cookie : cookies) {
            urls.add(url(cookie));
        }
        SyncConfig config = CookiesSyncManager.getInstance().config;
        // There may be no sync config, and either rule list may be null; a missing list counts as
        // empty. Each rule adds the root of its primary host.
        if (config != null) {
            for (List<HostRules> rules : Arrays.asList(config.syncRules, config.partialSyncRules)) {
                for (HostRules rule : rules != null ? rules : new ArrayList<HostRules>()) {
                    urls.add("https://" + rule.primaryRule.host() + "/");
                }
            }
        }
        List<Cookie> loaded = new ArrayList<>();
        for (String url : urls) {
            String header = CookieManager.getInstance().getCookie(url);
            // A null header gives no pairs. Splitting at the first '=' only keeps a value that
            // contains '=' whole. Pairs without '=' are skipped.
            for (String pair : header != null ? header.split(";") : new String[0]) {
                String[] nameValue = pair.trim().split("=", 2);
                // A cookie of a parent domain is sent to each of its hosts, and is read once.
                if (nameValue.length == 2 && find(loaded, nameValue[0], url) == null) {
                    // An unknown cookie is taken as host-only on the URL's host, with path "/",
                    // not secure, no expiry (0) and not httpOnly. A known cookie keeps its
                    // attributes, and the same object is reused when its value is unchanged.
                    Cookie known = find(cookies, nameValue[0], url);
                    loaded.add(known == null
                            ? new Cookie(nameValue[0], nameValue[1], Uri.parse(url).getHost(), "/", false, 0, false)
                            : known.value.equals(nameValue[1]) ? known
                            : new Cookie(known.name, nameValue[1], known.domain, known.path, known.secure,
                                    known.expiresMillis, known.httpOnly));
                }
            }
        }
        // Cookies the manager no longer sends to any of these URLs are forgotten here.
        cookies = loaded;
        return new ArrayList<>(loaded);
    }

    @Override
    public synchronized void save(List<Cookie> saved)
    {
        // SimpleDateFormat is not thread-safe, so each call makes its own. US locale and GMT give
        // English day and month names in the form that the expires attribute uses.
        SimpleDateFormat httpDate = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        httpDate.setTimeZone(TimeZone.getTimeZone("GMT"));
        for (Cookie cookie : saved) {
            StringBuilder header = new StringBuilder(cookie.name).append('=').append(cookie.value);
            // Only a dot domain is written as a domain attribute. Otherwise the cookie is set for
            // the URL's host alone.
            if (cookie.domain.startsWith(".")) {
                header.append("; domain=").append(cookie.domain);
            }
            header.append("; path=").append(cookie.path);
            // An expiry of 0 or less means a session cookie, written without expires.
            if (cookie.expiresMillis > 0) {
                header.append("; expires=").append(httpDate.format(new Date(cookie.expiresMillis)));
            }
            if (cookie.secure) {
                header.append("; secure");
            }
            if (cookie.httpOnly) {
                header.append("; httponly");
            }
            CookieManager.getInstance().setCookie(url(cookie), header.toString());
        }
        // The new cookies are merged into a copy of the current memory list.
        Set<Cookie> merged = CookieStateSync.mergeCookies(new HashSet<>(cookies), saved);
        long now = System.currentTimeMillis();
        for (Iterator<Cookie> it = merged.iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            // An expiry of 0 is kept. Only a positive time already before now is removed, even if
            // that cookie was just written to the manager above.
            if (cookie.expiresMillis > 0 && cookie.expiresMillis < now) {
                it.remove();
            }
        }
        cookies = new ArrayList<>(merged);
    }
}
