/*
 * Reports whether the first-run terms screen is still owed, using one stored boolean flag: it is
 * owed while that flag is false.
 */
package unnamed;

/**
 * The terms screen that opens the first-run screens.
 */
final class WelcomeFlow {
    private WelcomeFlow() {
    }

    /**
     * True until the terms screen has been shown once.
     */
    static boolean isRequired() {
        return !AppServices.createLocationHelper().getBoolean("install_fragment_shown");
    }
}
