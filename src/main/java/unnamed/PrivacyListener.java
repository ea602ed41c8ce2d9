/*
 * A one-method callback with no arguments about the consent outcome.
 */
package unnamed;

/**
 * Told when the personalized ads consent screen is done.
 */
public interface PrivacyListener {
    void onConsentDone();
}
