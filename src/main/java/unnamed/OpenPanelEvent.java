package unnamed;

/**
 * Asks for the panel of bookmarks and the like to open.
 */
public class OpenPanelEvent {
}
