/*
 * Contract for views that expose their DirectionHelper, may name a delegate for right-to-left
 * decisions, and react to direction changes.
 */
package unnamed;

/**
 * A view that follows the right-to-left setting through its DirectionHelper.
 */
public interface DirectionAware {
    DirectionHelper getDirectionHelper();

    DirectionAware getRtlDelegate();

    /**
     * Told when the layout direction may have changed.
     */
    void onDirectionChanged(boolean changed);
}
