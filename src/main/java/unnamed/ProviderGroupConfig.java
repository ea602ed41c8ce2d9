/*
 * Immutable description of one provider group. It holds the group's id, its provider configs,
 * whether the providers are asked in parallel, and the group's time limit. The list is stored as
 * given, so changes made to it later are visible here.
 */
package unnamed;

import java.util.List;

/**
 * A group of ad providers asked together for one request: its id, the providers' configs,
 * whether they are asked in parallel and how long the group may take.
 */
public final class ProviderGroupConfig {
    public final String groupId;
    public final List<AdProviderConfig> providers;
    public final boolean parallel;
    public final long timeout;

    public ProviderGroupConfig(String groupId, List<AdProviderConfig> providers, boolean parallel, long timeout) {
        this.groupId = groupId;
        this.providers = providers;
        this.parallel = parallel;
        this.timeout = timeout;
    }
}
