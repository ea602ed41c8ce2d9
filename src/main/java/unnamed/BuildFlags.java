package unnamed;

/**
 * What this build allows: developer builds may open the browser's restricted pages.
 */
public final class BuildFlags {
    public static final boolean UNRESTRICTED = BuildInfo.channel == ReleaseChannel.DEVELOPER;

    private BuildFlags() {
    }
}
