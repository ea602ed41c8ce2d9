/*
 * Has one callback without arguments, so the listener learns of the back step but not which text
 * was shown.
 */
package unnamed;

/**
 * Told when the user goes back from the terms or privacy text.
 */
public interface ConsentListener {
    void onTermsBack();
}
