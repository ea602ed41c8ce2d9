/*
 * An enum with one constant, ONBOARDING, and no fields or behavior.
 */
package unnamed;

/**
 * Where the app's language was last set.
 */
public enum LanguageSource {
    ONBOARDING
}
