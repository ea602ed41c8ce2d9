package unnamed;

/**
 * Facts fixed when the app is built.
 */
public final class BuildInfo {
    public static final ReleaseChannel channel = ReleaseChannel.STABLE;
    public static final BuildType buildType = BuildType.RELEASE;

    private BuildInfo() {
    }
}
