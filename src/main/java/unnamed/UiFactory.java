/*
 * Holds the config, an event handler that is the instance itself, and the pending sign-in account;
 * the inner listener, built from an instance, clears that account when the sign-in ends.
 */
package unnamed;

import com.opera.android.oauth2.OAuth2Account;

/**
 * Parts of the UI that live as long as the app: the blinking-icon settings, the sign-in flow of
 * the sync account and the handler of their events.
 */
public final class UiFactory {
    public final BlinkConfig blinkConfig = new BlinkConfig();
    /** Receives the UI events posted for these parts. */
    public final Object eventHandler = this;
    /** The sign-in under way, if any. */
    public OAuth2Account oauthAccount;

    /** Ends the sign-in under way, so that the next request starts a new one. */
    public final class AccountListener {
        public void onFinished() {
            oauthAccount = null;
        }
    }
}
