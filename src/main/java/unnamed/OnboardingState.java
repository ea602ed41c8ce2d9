/*
 * Static queries that only forward. Pending asks ThemeFragment, and completion is the negation of
 * MainActivity's ad block pending flag.
 */
package unnamed;

/**
 * Where the first-run screens of {@link MainActivity} stand.
 */
final class OnboardingState {
    private OnboardingState() {
    }

    /** The theme screen was begun and must be shown again. */
    static boolean isPending() {
        return ThemeFragment.isPending();
    }

    /** Every screen is done, the ad block offer included. */
    static boolean isComplete() {
        return !MainActivity.isAdBlockPending();
    }
}
