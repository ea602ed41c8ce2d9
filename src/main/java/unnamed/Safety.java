/*
 * Both checks read the current setting through a new location helper on every call and cache
 * nothing, so a change shows at once.
 */
package unnamed;

/**
 * The protections the user has turned on: the fraud warning, and ad blocking.
 */
final class Safety {
    private Safety() {
    }

    static boolean isSafe() {
        return AppServices.createLocationHelper().getBoolean("fraud_warning");
    }

    static boolean getMode() {
        return AppServices.createLocationHelper().isAdBlockingEnabled();
    }
}
