/*
 * Maps the integer setting to a StartPageLayout by its ordinal.
 */
package unnamed;

/**
 * The start page's settings: which layout the "start_page_tabs" setting picks.
 */
public final class StartPageConfig {
    /**
     * The layout numbered by the setting, in the order of StartPageLayout; NONE for any other
     * number.
     */
    public StartPageLayout getLayout() {
        int index = AppServices.getSettingsManager().getInt("start_page_tabs");
        StartPageLayout[] layouts = StartPageLayout.values();
        // For example, 1 gives NEWSFEED, while -1 or 3 gives NONE, so a bad stored number never
        // throws.
        return index >= 0 && index < layouts.length ? layouts[index] : StartPageLayout.NONE;
    }
}
