// Stand-in for the AdMob SDK's native app install ad format (not rebuilt), under the name its callers use.
package unnamed;

import java.util.List;

/**
 * A native ad for an app install: its texts, images, rating, store and price.
 */
public abstract class NativeAppInstallAdBase {
    protected abstract Object getWrapper();

    public abstract CharSequence getHeadline();

    public abstract List<NativeAdImage> getImages();

    public abstract CharSequence getBody();

    public abstract NativeAdImage getIcon();

    public abstract CharSequence getCallToAction();

    public abstract Double getStarRating();

    public abstract CharSequence getStore();

    public abstract CharSequence getPrice();

    public abstract VideoControllerWrapper getVideoController();
}
