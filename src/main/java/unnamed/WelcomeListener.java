package unnamed;

/**
 * Told when the welcome screen is done, with whether the user opted out.
 */
public interface WelcomeListener {
    void onWelcomeDone(boolean optOut);
}
