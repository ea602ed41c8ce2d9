/*
 * Holds only constants and cannot be instantiated; test a value with FeatureConfig.isEnabled(int),
 * so flags 65 include 64.
 */
package unnamed;

/**
 * The bits of the features that the server can enable, as read by {@link FeatureConfig}.
 */
public final class Feature {
    /** The entertainment channels of the content hub on the start page. */
    public static final int CONTENT_HUB = 64;

    private Feature() {
    }
}
