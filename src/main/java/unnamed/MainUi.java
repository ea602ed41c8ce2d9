package unnamed;

/**
 * The main screen that the menu belongs to.
 */
public interface MainUi {
}
