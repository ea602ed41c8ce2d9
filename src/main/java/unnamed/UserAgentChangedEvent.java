package unnamed;

/**
 * Posted by refresh only when an earlier value existed and the string changed.
 */
public class UserAgentChangedEvent
{
    /**
     * New user agent info.
     */
    public final UserAgentInfo info;


    /**
     * Constructor.
     *
     * @param info new user agent info
     */
    UserAgentChangedEvent(UserAgentInfo info)
    {
        this.info = info;
    }
}
