/*
 * Matches ad items that have not yet expired by negating AdItem.isExpired, through one shared
 * instance.
 */
package unnamed;

import android.support.annotation.NonNull;

final class ActiveAdFilter implements Criteria {
    static final Criteria INSTANCE;

    static {
        INSTANCE = new ActiveAdFilter();
    }

    private ActiveAdFilter() {
    }

    @Override
    public final boolean matches(@NonNull final Object o) {
        return !((AdItem) o).isExpired();
    }
}
