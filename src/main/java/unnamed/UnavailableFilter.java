/*
 * Matches placements that AdPreloadManager reports as unavailable. It does not purge passed
 * cooldowns first, so stale entries still count.
 */
package unnamed;

import android.support.annotation.NonNull;

public final class UnavailableFilter implements Criteria
{
    private final AdPreloadManager manager;

    public UnavailableFilter(final AdPreloadManager manager) {
        this.manager = manager;
    }

    @Override
    public final boolean matches(@NonNull final Object o) {
        return !this.manager.isAvailable((PlacementConfig)o);
    }
}
