/*
 * Reads the lock flag from the general preference file; an unset flag counts as unlocked.
 */
package unnamed;

/**
 * Private tabs can be locked behind the device's screen lock; while locked, no private tab is
 * offered.
 */
final class PrivateModeLock {
    private PrivateModeLock() {
    }

    static boolean isActive() {
        return ServiceLocator.getSharedPreferences(PrefFiles.GENERAL).getBoolean("private_mode_locked", false);
    }
}
