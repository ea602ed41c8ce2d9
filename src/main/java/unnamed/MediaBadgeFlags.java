/*
 * Writes the badge flags to the general preferences under two separate keys. apply() saves them
 * asynchronously, so a read right after sees the new value in memory while the disk write may lag.
 */
package unnamed;

/**
 * The state of the media links badge: whether it pulses, and whether the user has seen it.
 */
public final class MediaBadgeFlags {
    private MediaBadgeFlags() {
    }

    public static void setAnimating(boolean animating) {
        ServiceLocator.getSharedPreferences(PrefFiles.GENERAL).edit().putBoolean("media_badge_animating", animating).apply();
    }

    public static void setAcknowledged(boolean acknowledged) {
        ServiceLocator.getSharedPreferences(PrefFiles.GENERAL).edit().putBoolean("media_badge_acknowledged", acknowledged).apply();
    }
}
