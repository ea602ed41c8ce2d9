/*
 * Keeps expiration map entries whose end time is still after the manager's clock; an entry equal
 * to the current time counts as passed.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.util.Map;

final class NotExpiredFilter implements Criteria
{
    @NonNull
    private final AdPreloadManager manager;

    NotExpiredFilter(@NonNull final AdPreloadManager manager) {
        this.manager = manager;
    }

    @Override
    public final boolean matches(@NonNull final Object o) {
        return (Long) ((Map.Entry)o).getValue() > this.manager.clock.current();
    }
}
