/*
 * Every hook defaults to doing nothing, so an implementing view overrides only what it needs and
 * the theme walk can call all eight without checks.
 */
package unnamed;

/**
 * A view that redraws itself in the current theme when {@link FavoriteRefresher} walks its tree.
 * Views override the one hook they use; the walk calls them all.
 */
public interface DrawableStateRefreshable {
    default void applyBackground() {
    }

    default void onThemeChanged() {
    }

    default void onColorsChanged() {
    }

    default void refreshStyle() {
    }

    default void refreshDrawable() {
    }

    default void refreshDrawables() {
    }

    default void applyColorState() {
    }

    default void refreshColors() {
    }
}
