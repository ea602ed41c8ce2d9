package unnamed;

/**
 * What a creative shows, as an expiring ad is built from it; the ad takes the fields in order as
 * its title, description, small and large image, icon, clickability and call to action.
 */
public final class AdContent {
    public final String id;
    public final String time;
    public final String expirationTime;
    public final String title;
    public final String description;
    public final boolean clickable;
    public final String callToAction;

    public AdContent(String id, String time, String expirationTime, String title, String description,
            boolean clickable, String callToAction) {
        this.id = id;
        this.time = time;
        this.expirationTime = expirationTime;
        this.title = title;
        this.description = description;
        this.clickable = clickable;
        this.callToAction = callToAction;
    }
}
