/*
 * One shared instance reports the rollback count, reading a stored flag through a new location
 * helper on every call rather than caching it.
 */
package unnamed;

/**
 * The settings rollbacks done after upgrades.
 */
final class Rollbacks {
    private static final Rollbacks INSTANCE = new Rollbacks();

    private Rollbacks() {
    }

    static Rollbacks get() {
        return INSTANCE;
    }

    /** How many rollbacks were performed: the compression mode one, or none. */
    final int getCount() {
        return AppServices.createLocationHelper().getBoolean("cm_rollback_performed") ? 1 : 0;
    }
}
