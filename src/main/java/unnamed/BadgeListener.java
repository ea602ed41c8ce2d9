package unnamed;

/**
 * Hears a badge appear or go.
 */
public abstract class BadgeListener {
    /**
     * @param type which badge changed
     */
    public abstract void onBadgeChanged(boolean visible, int type);
}
