/*
 * Base for video ad items. It passes the ad's texts, image URLs, id and placement config to AdItem
 * unchanged and leaves sound control to subclasses through mute and unmute.
 */
package unnamed;

/**
 * A video ad, whose sound the list turns on and off as the ad comes into and out of view.
 */
public abstract class VideoAd extends AdItem {
    protected VideoAd(String title, String description, String smallImageUrl, String largeImageUrl,
            String callToAction, String adId, String iconUrl, AdProviderConfig placement) {
        super(title, description, smallImageUrl, largeImageUrl, callToAction, adId, iconUrl, placement);
    }

    public abstract void mute();

    public abstract void unmute();
}
