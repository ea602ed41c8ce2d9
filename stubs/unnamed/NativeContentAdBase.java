// Stand-in for the AdMob SDK's native content ad format (not rebuilt), under the name its callers use.
package unnamed;

import java.util.List;

/**
 * A native content ad: its texts, images and advertiser.
 */
public abstract class NativeContentAdBase {
    protected abstract Object getWrapper();

    public abstract CharSequence getHeadline();

    public abstract List<NativeAdImage> getImages();

    public abstract CharSequence getBody();

    public abstract NativeAdImage getIcon();

    public abstract CharSequence getCallToAction();

    public abstract CharSequence getAdvertiser();

    public abstract VideoControllerWrapper getVideoController();
}
