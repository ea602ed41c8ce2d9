/*
 * An immutable holder whose package-private constructor means only code in this package builds
 * one. The lists are kept as the references passed in, so every reader must check a field for null
 * before using it.
 */
package unnamed;

import java.util.List;

/**
 * The cookie sync config: whether sync is on, and which domains it covers. A field is null when
 * the config does not set it.
 */
public final class SyncConfig
{
    public final Boolean enabled;
    public final Boolean extended;
    public final List<HostRules> syncRules;
    /** Domains whose cookies only come from the server and are never sent. */
    public final List<HostRules> noClientSyncRules;
    /** Domains whose cookies are sent only when they were set since the last sync. */
    public final List<HostRules> partialSyncRules;
    public final List<DomainPattern> blacklistedDomains;

    SyncConfig(Boolean enabled, Boolean extended, List<HostRules> syncRules, List<HostRules> noClientSyncRules,
        List<HostRules> partialSyncRules, List<DomainPattern> blacklistedDomains)
    {
        this.enabled = enabled;
        this.extended = extended;
        this.syncRules = syncRules;
        this.noClientSyncRules = noClientSyncRules;
        this.partialSyncRules = partialSyncRules;
        this.blacklistedDomains = blacklistedDomains;
    }

    public final boolean isActive()
    {
        // Boolean.TRUE.equals avoids unboxing a null enabled. Enabled null or false gives false.
        // Enabled true with an empty syncRules list still gives true, because only a null list
        // counts as absent.
        return Boolean.TRUE.equals(enabled) && syncRules != null;
    }
}
