/*
 * Holds a creative's display fields, all final and set once. The strings may be null, since the
 * constructor checks none of them.
 */
package unnamed;

/**
 * What a creative shows, as an expiring ad is built from it; the ad takes the fields in order as
 * its title, description, small and large image, icon, clickability and call to action.
 */
public final class AdContent {
    public final String title;
    public final String description;
    public final String smallImageUrl;
    public final String largeImageUrl;
    public final String iconUrl;
    public final boolean clickable;
    public final String callToAction;

    /**
     * The parameters follow the field order the expiring ad reads them in; swapping two string
     * arguments still compiles but mislabels the content.
     */
    public AdContent(String title, String description, String smallImageUrl, String largeImageUrl, String iconUrl,
            boolean clickable, String callToAction) {
        this.title = title;
        this.description = description;
        this.smallImageUrl = smallImageUrl;
        this.largeImageUrl = largeImageUrl;
        this.iconUrl = iconUrl;
        this.clickable = clickable;
        this.callToAction = callToAction;
    }
}
