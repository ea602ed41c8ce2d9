/*
 * Callback the welcome screen's host activity implements to receive the user's ad choice.
 */
package unnamed;

/**
 * Told when the welcome screen is done, with whether the user allowed personalized ads.
 */
public interface WelcomeListener {
    void onWelcomeDone(boolean allowPersonalizedAds);
}
