package unnamed;

/**
 * Immutable pair of a user agent string and the Chrome version parsed from it.
 */
public final class UserAgentInfo
{
    /**
     * User agent string
     */
    public final String userAgent;
    /**
     * Chrome version string in User Agent that looks like "70.1.1111.11" or null.
     */
    public final String chromeVersion;


    /**
     * Constructor.
     *
     * @param userAgent User agent string
     * @param chromeVersion Chrome version string in User Agent that looks like "70.1.1111.11" or null
     */
    UserAgentInfo(String userAgent, String chromeVersion)
    {
        this.userAgent = userAgent;
        this.chromeVersion = chromeVersion;
    }
}
