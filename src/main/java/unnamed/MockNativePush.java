/*
 * Declares a flag, off by default, that replaces each native/local push check against newsfeed
 * servers with a mocked response.
 */
package unnamed;

public final class MockNativePush extends FeatureFlag {

    private MockNativePush() {
        super("MockNativePush",
                "Mock native/local pushes",
                "Enable mocking of native/local pushes meaning every time we check with newsfeed servers for push to show we instead always mock a response.",
                false);
    }

}
