/*
 * Three callbacks without arguments; implementers open the screens they name.
 */
package unnamed;

/**
 * The main menu's actions that leave the menu for another screen.
 */
public interface MenuListener {
    void exit();

    void showDownloads();

    void showStartPage();
}
