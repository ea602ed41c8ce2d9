/*
 * Loads the remote cookie-sync configuration through DynamicContent and pushes it into
 * CookiesSyncManager. readConfig parses a flag word, three host-rule lists and a list of
 * blacklisted domain patterns, building every pattern with the manager's factory. parseStream and
 * parseBytes both go through readConfig. After onLoaded or onUpdated, applyConfig stores the
 * config on the manager and, when an enabled value is present, updates the session flag and the
 * persisted "sync_enabled" preference.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

final class CookiesSyncConfigStore extends DynamicContent
{
    final CookiesSyncManager manager;

    CookiesSyncConfigStore(CookiesSyncManager manager)
    {
        // Registered under CookiesSyncManager.FEATURE with the resource name "httpcookiessync".
        super(CookiesSyncManager.FEATURE, BookmarkFile.GENERAL, "httpcookiessync", 0);
        this.manager = manager;
    }

    private void applyConfig(SyncConfig config)
    {
        // The config is stored even when enabled is null, so its rule lists still take effect.
        manager.config = config;

        // Change enabled flag only if we have a new value received from remote config.
        if (config.enabled != null) {
            // Sync counts as enabled only if the config turns it on and
            // SyncAvailability.isAvailable() also returns true.
            boolean enabled = (config.enabled == true && SyncAvailability.isAvailable());
            ServiceLocator.getSessionManager().cookieSyncDisabled = !enabled;

            // Don't write the same enabled flag to preferences.
            SyncPrefs syncPrefs = manager.syncPrefs;
            // syncEnabled caches the preference; the write happens only when the cache is unread
            // or differs, e.g. cached true and new true writes nothing.
            if (syncPrefs.syncEnabled == null || syncPrefs.syncEnabled.booleanValue() != enabled) {
                syncPrefs.syncEnabled = enabled;
                syncPrefs.prefs.edit().putBoolean("sync_enabled", syncPrefs.syncEnabled).apply();
            }
        }
    }

    private SyncConfig readConfig(InputStream stream) throws IOException
    {
        // Bit 1 carries enabled and bit 2 extended.
        int flags = StreamUtils.readShort(stream) & 0xffff;
        boolean enabled = (flags & 1) != 0;
        boolean extended = (flags & 2) != 0;

        // The three lists must be read in this order, each led by its own masked count.
        List<HostRules> syncRules = readRuleList(stream);
        List<HostRules> noClientSyncRules = readRuleList(stream);
        List<HostRules> partialSyncRules = readRuleList(stream);

        int blacklistedDomainsCount = StreamUtils.readShort(stream) & 0xffff;
        List<DomainPattern> blacklistedDomains = new ArrayList<>(blacklistedDomainsCount);
        for (int i = 0; i < blacklistedDomainsCount; i++) {
            blacklistedDomains.add(manager.domainFactory.create(StreamUtils.readString(stream)));
        }

        return new SyncConfig(
            enabled, extended, syncRules, noClientSyncRules, partialSyncRules, blacklistedDomains);
    }

    private List<HostRules> readRuleList(InputStream stream) throws IOException
    {
        int count = 0xffff & StreamUtils.readShort(stream);
        List<HostRules> list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            list.add(readRuleEntry(stream));
        }

        return list;
    }

    private HostRules readRuleEntry(InputStream stream) throws IOException
    {
        DomainPattern primaryRule = manager.domainFactory.create(StreamUtils.readString(stream));

        // A single byte gives the number of alternate patterns that follow the primary one.
        int alternateRuleCount = StreamUtils.readByte(stream);
        List<DomainPattern> alternateRules = new ArrayList<>(alternateRuleCount);
        for (int i = 0; i < alternateRuleCount; i++) {
            alternateRules.add(manager.domainFactory.create(StreamUtils.readString(stream)));
        }

        return new HostRules(primaryRule, alternateRules);
    }

    @Override
    protected final Object parseStream(InputStream stream, int cooked, int raw) throws IOException
    {
        return readConfig(stream);
    }

    @Override
    protected final Object parseBytes(byte[] data) throws IOException
    {
        InputStream stream = new ByteArrayInputStream(data);
        return readConfig(stream);
    }

    @Override
    protected final void onUpdated(Object o)
    {
        SyncConfig config = (SyncConfig)o;
        // The base class handles the update first, then the config is applied.
        super.onUpdated(config);
        MemoryTrimmer.setLimit(16777216);
        applyConfig(config);
    }

    @Override
    protected final Object createDefault()
    {
        // Every field is null, so applyConfig leaves the session flag and the stored preference
        // untouched.
        return new SyncConfig(null, null, null, null, null, null);
    }

    @Override
    protected final void onLoaded(Object cooked)
    {
        SyncConfig config = (SyncConfig)cooked;
        super.onLoaded(config);
        applyConfig(config);
    }
}
