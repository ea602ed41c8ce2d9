/*
 * Lists the hint kinds, each with a numeric code and show and click limits. Each type also builds,
 * from its constant name, the preference keys for its show date, session, show count and disable
 * flag.
 */
package unnamed;

public enum HintType
{

    DISCOVER_READ_MORE(19),
    MEDIA_LINKS_NEW(26, -1),
    BACK_BUTTON(24, -1),
    ADBLOCK_ACHIEVEMENT(32),
    AFCON_2019(33),
    @Deprecated
    HOME_BUTTON(27, -1, 3),
    @Deprecated
    QUICKEST_WAY_TO_START_PAGE_OR_SEARCH(28),
    @Deprecated
    SEARCH_OR_ENTER_ADDRESS_ABOVE_SEARCH(29),
    @Deprecated
    SEARCH_OR_ENTER_ADDRESS_ABOVE_HOME(30),
    @Deprecated
    SHOW_HOME_OR_SEARCH(31);

    public final int code;
    public final int maxShows;
    public final int maxClicks;

    /**
     * With one argument, maxShows is 1 and maxClicks is -1. A -1 turns that limit off in
     * HintsManager.canShowHint, so MEDIA_LINKS_NEW and BACK_BUTTON have no show limit, and
     * HOME_BUTTON allows only 3 clicks.
     */
    private HintType(int i)
    {
        this(i, 1);
    }

    private HintType(int i, int j)
    {
        this(i, j, -1);
    }

    private HintType(int i, int j, int k)
    {
        code = i;
        maxShows = j;
        maxClicks = k;
    }

    /**
     * Keys are built from the constant name, so renaming a constant changes its keys; for example,
     * BACK_BUTTON's date key is BACK_BUTTON_date.
     */
    public final String getDateKey()
    {
        return (new StringBuilder()).append(name()).append("_date").toString();
    }

    public final String getSessionKey()
    {
        return (new StringBuilder()).append(name()).append("_session").toString();
    }

    public final String getCountKey()
    {
        return (new StringBuilder()).append(name()).append("_count").toString();
    }

    public final String getDisableKey()
    {
        return (new StringBuilder()).append(name()).append("_disable").toString();
    }

    /**
     * Example: BACK_BUTTON with code 24 gives the log id ht24.
     */
    public final String getLogId()
    {
        return (new StringBuilder()).append("ht").append(code).toString();
    }

}
