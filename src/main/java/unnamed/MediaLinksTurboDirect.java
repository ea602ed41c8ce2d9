package unnamed;

/**
 * If set to true (default) then Turbo compressed
 * or Direct page will try to get media links from the server
 */
public final class MediaLinksTurboDirect extends FeatureFlag {
    /**
     * On by default; turbo and direct pages ask the server for media links.
     */
    private MediaLinksTurboDirect() {
        super("MediaLinksTurboDirect",
                "Get media links from server in turbo and direct mode",
                "Decides if should try to get media links from server",
                true);
    }
}
