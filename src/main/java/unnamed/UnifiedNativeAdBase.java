/*
 * Subclasses implement every accessor over one network's ad; callers read the assets through these
 * methods, and destroy releases the ad.
 */
package unnamed;

import java.util.List;

/**
 * A native ad of the unified format: its texts, images, rating, store and price, its video and
 * the object of the network that mediated it.
 */
public abstract class UnifiedNativeAdBase {
    public abstract String getHeadline();

    public abstract List<NativeAdImage> getImages();

    public abstract String getBody();

    public abstract NativeAdImage getIcon();

    public abstract String getCallToAction();

    public abstract String getAdvertiser();

    /**
     * A boxed Double, so it can be null when the ad has no rating.
     */
    public abstract Double getStarRating();

    public abstract String getStore();

    public abstract String getPrice();

    public abstract VideoControllerWrapper getVideoController();

    public abstract void destroy();

    /** The ad's own object for the view binding. */
    protected abstract Object getWrapper();

    public abstract Object getMediatedObject();
}
