/*
 * Two key callbacks that a screen implements to take back and menu presses.
 */
package unnamed;

/**
 * A screen that handles the back and menu keys itself.
 */
interface BackHandler {
    void onBack();

    void onMenu();
}
