/*
 * Four fixed install sources, with OTHER as the catch-all.
 */
package unnamed;

/**
 * How the user came to install the app.
 */
public enum AcquisitionType {
    ORGANIC,
    PAID,
    REFERRAL,
    OTHER
}
