/*
 * Integer constants for a provider's audience rule; the private constructor stops anyone from
 * making instances.
 */
package unnamed;

/**
 * Audience rules of an ad provider: any user, only flagged users, or only unflagged users.
 */
final class ProviderCondition {
    static final int ANY = 0;
    static final int ONLY_FLAGGED = 1;
    static final int ONLY_UNFLAGGED = 2;

    private ProviderCondition() {
    }
}
