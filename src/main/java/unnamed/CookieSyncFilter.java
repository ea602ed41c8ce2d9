/*
 * Decides for each cookie whether it is sent in a sync. Exclusions are checked first, in order:
 * cookies received last time, blacklisted domains, then no-client-sync rules. After that, full
 * sync rules accept a cookie outright, and partial sync rules accept only cookies created at or
 * after the last sync.
 */
package unnamed;

import java.util.List;
import java.util.Set;

/**
 * Picks the cookies to send: those of synced domains, except blacklisted ones, cookies that only
 * the server sets, and cookies that came from the server in the last reply.
 */
final class CookieSyncFilter implements Condition<Cookie>
{
    private final SyncConfig config;
    private final long lastSyncAtMillis;
    private final Set<Cookie> lastReceived;

    CookieSyncFilter(SyncConfig config, long lastSyncAtMillis, Set<Cookie> lastReceived)
    {
        this.config = config;
        this.lastSyncAtMillis = lastSyncAtMillis;
        this.lastReceived = lastReceived;
    }

    @Override
    public final boolean matches(Cookie cookie)
    {
        // Relies on Cookie equality, which ignores creation time, so a received cookie is skipped
        // whenever its stored attributes match.
        if (lastReceived.contains(cookie)) {
            return false;
        }
        if (config.blacklistedDomains != null) {
            for (DomainPattern pattern : config.blacklistedDomains) {
                if (pattern.matches(cookie.domain)) {
                    return false;
                }
            }
        }
        if (covers(config.noClientSyncRules, cookie.domain)) {
            return false;
        }
        if (covers(config.syncRules, cookie.domain)) {
            return true;
        }
        // For example, with the last sync at 1000, a cookie on a partially synced domain created
        // at 999 is dropped, while one created at 1000 is sent.
        return covers(config.partialSyncRules, cookie.domain) && cookie.creationTime >= lastSyncAtMillis;
    }

    /**
     * A rule covers a domain when its primary pattern or any alternate pattern matches. A null
     * rule list covers nothing.
     */
    private static boolean covers(List<HostRules> rules, String domain)
    {
        if (rules != null) {
            for (HostRules rule : rules) {
                if (rule.primaryRule.matches(domain)) {
                    return true;
                }
                for (DomainPattern alternate : rule.alternateRules) {
                    if (alternate.matches(domain)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
