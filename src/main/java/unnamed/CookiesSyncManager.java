/*
 * Coordinates cookie sync as a lazily created singleton. buildRequest diffs the cookies now in the
 * syncer's source against the last saved state and marks vanished cookies as deletions. It filters
 * the changes with the current config and records the send time in lastSyncSeconds. onSyncResponse
 * accepts a response only if its echoed client timestamp equals lastSyncSeconds. It then persists
 * the received cookies and timestamps, merges them with the state captured at request time and
 * posts a CookieSyncResultEvent. The static entry points are synchronized on the class, so
 * building a request and handling a response never interleave.
 */
package unnamed;

import android.content.SharedPreferences;

import com.opera.android.browser.obml.OBMLView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class CookiesSyncManager
{
    /**
     * DynamicContent key.
     */
    static final DynamicContentType FEATURE = DynamicContentType.HTTP_COOKIES_SYNC;

    /**
     * Current manager instance.
     */
    private static CookiesSyncManager instance;

    /**
     * Parses domain strings and converts to {@link DomainPattern}s.
     */
    final DomainPatternFactory domainFactory = new DomainPatternFactory();

    private final SharedPreferences prefs;

    /**
     * Shared preferences helper
     */
    final SyncPrefs syncPrefs;

    /**
     * HTTP cookies syncer. Merges cookies from different sources.
     */
    public final CookieStateSync syncer;

    /**
     * Set by CookiesSyncConfigStore on load and update; while it is null buildRequestBody returns
     * null.
     */
    public SyncConfig config;

    @RetainField
    private final CookiesSyncConfigStore mDynamicContent;

    /**
     * Client timestamp, in seconds, of the request awaiting a response, or -1 when none is
     * outstanding.
     */
    private long lastSyncSeconds = -1;

    private CookiesSyncManager()
    {
        prefs = ServiceLocator.getSharedPreferences(PrefFiles.COOKIES_SYNC);
        syncPrefs = new SyncPrefs(prefs);
        syncer = new CookieStateSync(syncPrefs, new MemoryCookieListStore());
        // Registering here lets the config store write its config and enabled flag back into this
        // instance.
        mDynamicContent = (CookiesSyncConfigStore)DynamicContent.register(FEATURE, new CookiesSyncHandlerFactory(this));
    }

    public static synchronized CookiesSyncManager getInstance()
    {
        if (instance == null) {
            instance = new CookiesSyncManager();
        }
        return instance;
    }

    @RetainInClass
    private static synchronized void onSyncResponse(byte[] result)
    {
        CookiesSyncManager manager = getInstance();
        if (manager.isSyncEnabled()) {
            try {
                CookieSyncPayload payload = CookieSyncPayload.parse(result);
                // A stale or repeated response fails this check, because the finally block resets
                // lastSyncSeconds to -1 after the first reply, and is reported as
                // UnexpectedTimestamp.
                if (payload.clientTimestamp == manager.lastSyncSeconds) {
                    SyncPrefs syncPrefs = manager.syncPrefs;
                    syncPrefs.lastSyncTimestamp = payload.clientTimestamp;
                    syncPrefs.lastServerTimestamp = payload.serverTimestamp;
                    // The received set and the timestamps feed the filter and the header of the
                    // next request.
                    syncPrefs.lastReceivedCookies = new HashSet<>(payload.cookies);
                    syncPrefs.saveCookies(payload.cookies, "last_received.cs");
                    syncPrefs.prefs
                        .edit()
                        .putLong("last_sync_timestamp", syncPrefs.lastSyncTimestamp)
                        .putLong("last_server_timestamp", syncPrefs.lastServerTimestamp)
                        .apply();

                    CookieStateSync syncer = manager.syncer;
                    List<Cookie> received = payload.cookies;
                    syncer.source.save(received);
                    // pendingState is null when no request was built since the last merge; then
                    // the saved state is left as it is.
                    if (syncer.pendingState != null) {
                        // mergeCookies keeps one cookie per cookieKey, and received cookies
                        // override pending ones with the same key.
                        Set<Cookie> merged = CookieStateSync.mergeCookies(syncer.pendingState, received);
                        syncer.state.cookies = merged;
                        syncer.pendingState = null;
                        syncer.storage.saveCookies(merged, "cookies_state.cs");
                    }
                    if (payload.hasUserCookie) {
                        OBMLView.onUserCookieChanged();
                    }
                    EventDispatcher.post(new CookieSyncResultEvent(SyncResult.Success));
                }
                else {
                    EventDispatcher.post(new CookieSyncResultEvent(SyncResult.UnexpectedTimestamp));
                }
            }
            catch (IOException e) {
                ErrorReporter.report(e);
            }
            finally {
                // Cleared on every outcome, so each request accepts at most one response.
                manager.lastSyncSeconds = -1;
            }
        }
    }

    @RetainInClass
    public static synchronized boolean isEnabled()
    {
        return getInstance().isSyncEnabled();
    }

    private byte[] buildRequestBody()
    {
        // Stays null when sync is disabled or there is no active config.
        byte[] result = null;
        if (!isSyncEnabled()) {
            // NOP
        }
        else if (config == null || !config.isActive()) {
            // NOP
        }
        else {
            try {
                // The timestamps and received set are read from prefs once and then cached in
                // syncPrefs; a missing timestamp defaults to 0.
                if (syncPrefs.lastSyncTimestamp == null) {
                    syncPrefs.lastSyncTimestamp = syncPrefs.prefs.getLong("last_sync_timestamp", 0L);
                }
                long lastSyncAtMillis =
                    TimeUnit.SECONDS.toMillis(syncPrefs.lastSyncTimestamp);
                if (syncPrefs.lastReceivedCookies == null) {
                    syncPrefs.lastReceivedCookies = syncPrefs.getCookiesForDomain("last_received.cs");
                }
                CookieSyncFilter filter = new CookieSyncFilter(
                    config,
                    lastSyncAtMillis,
                    syncPrefs.lastReceivedCookies);

                List<Cookie> currentList = syncer.source.load();
                HashSet<Cookie> current = new HashSet<>(currentList);

                // Cookies that are new or changed since the last saved state
                Set<Cookie> added = new HashSet<>(current);
                added.removeAll(syncer.state.getCookies());
                Set<Integer> addedKeys = new HashSet<>(added.size());
                for (Cookie cookie : added) {
                    addedKeys.add(CookieStateSync.cookieKey(cookie));
                }

                // Cookies that are gone since the last saved state
                Set<Cookie> removed = new HashSet<>(syncer.state.getCookies());
                removed.removeAll(current);
                List<Cookie> deleted = new ArrayList<>(removed.size());
                for (Cookie cookie : removed) {
                    // A cookie whose key also appears among the added ones was changed, not
                    // deleted, so only its new version is sent.
                    if (!addedKeys.contains(CookieStateSync.cookieKey(cookie))) {
                        // Removed cookies are sent with an empty value and a fixed expiration
                        deleted.add(new Cookie(cookie.name, "", cookie.domain, cookie.path,
                            cookie.secure, 1337000L, cookie.httpOnly, cookie.creationTime));
                    }
                }

                // Deletions come before additions in the list.
                List<Cookie> changes = new ArrayList<>(deleted.size() + added.size());
                changes.addAll(deleted);
                changes.addAll(added);
                // The full current set is kept so the response can be merged into it; each build
                // overwrites it.
                syncer.pendingState = current;

                // Only changes that pass the config-based filter are sent, while pendingState
                // still holds every current cookie.
                List<Cookie> cookiesToSend = CollectionUtils.filter((Collection)changes, (Condition)filter);

                // Seconds since the epoch, which the server must echo for the response to be
                // accepted.
                lastSyncSeconds = System.currentTimeMillis() / 1000;
                if (syncPrefs.lastServerTimestamp == null) {
                    syncPrefs.lastServerTimestamp = syncPrefs.prefs.getLong("last_server_timestamp", 0L);
                }
                result = new CookieSyncPayload(
                    lastSyncSeconds, syncPrefs.lastServerTimestamp,
                    cookiesToSend
                ).toBytes();
            }
            catch (IOException e) {
                // Reset so that no response is accepted for a request that failed to build.
                lastSyncSeconds = -1;
                ErrorReporter.report(e);
                result = null;
            }
        }

        return result;
    }

    @RetainInClass
    private static synchronized byte[] buildRequest()
    {
        return getInstance().buildRequestBody();
    }

    public final boolean isSyncEnabled()
    {
        // Reads "sync_enabled" once, defaulting to false, and then serves the cached value.
        if (syncPrefs.syncEnabled == null) {
            syncPrefs.syncEnabled = syncPrefs.prefs.getBoolean("sync_enabled", false);
        }
        return syncPrefs.syncEnabled;
    }
}
