package unnamed;

/**
 * Asks for the main menu to close.
 */
public class MenuDismissEvent {
}
