/*
 * Reports the stored total page-load count, or 0 when none is saved.
 */
package unnamed;

public final class PageLoadStats implements CountProvider {
    @Override
    public final int getCount() {
        return ServiceLocator.getSharedPreferences(PrefFiles.OBML_STATS).getInt("TOTAL_PAGE_LOADS", 0);
    }
}
