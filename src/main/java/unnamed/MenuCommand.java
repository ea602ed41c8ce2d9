/*
 * Four commands, each handled in MenuPresenter.onCommand after the menu closes.
 */
package unnamed;

/**
 * Commands that the main menu posts for the activity.
 */
public enum MenuCommand {
    OPEN_BOOKMARKS,
    OPEN_HISTORY,
    OPEN_SETTINGS,
    RELOAD
}
