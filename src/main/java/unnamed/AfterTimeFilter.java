/*
 * Matches Long values strictly later than the given time: with time 100, 101 matches and 100 does
 * not.
 */
package unnamed;

import android.support.annotation.NonNull;

final class AfterTimeFilter implements Criteria
{
    private final long time;

    AfterTimeFilter(final long time) {
        this.time = time;
    }

    @Override
    public final boolean matches(@NonNull final Object o) {
        return (Long)o > this.time;
    }
}
