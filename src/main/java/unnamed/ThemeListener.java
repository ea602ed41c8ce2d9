/*
 * One callback telling the activity to move past the theme screen.
 */
package unnamed;

/**
 * Told when the theme screen is done and the next step may show.
 */
public interface ThemeListener {
    void onNextStep();
}
