/*
 * Offers one shared instance, DEFAULT; the private constructor keeps any other from being made.
 */
package unnamed;

/**
 * The provider config of the Facebook loader when no config was loaded.
 */
final class FacebookConfig extends ProviderConfig {
    static final ProviderConfig DEFAULT = new FacebookConfig();

    private FacebookConfig() {
    }
}
