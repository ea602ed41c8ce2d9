/*
 * Supplies a full-size, fit-center ImageView as the ad's content, and tracks the view with
 * trackerManager only while it is attached. The impressed flag makes the impression event fire at
 * most once per bound ad. bindContent clears both the image and the flag, so a newly bound ad can
 * be counted again.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.opera.ad.view.AbstractAdView;

/**
 * An ad shown as one image. While attached its visibility is tracked: the impression is sent when
 * tracking starts, and the viewable impression once half of it has been seen for a second.
 */
public final class ImageAdView extends AbstractAdView {
    public ImageView imageView;
    /** Whether visibility is reported for this ad. */
    public boolean trackingEnabled = true;
    private boolean impressed;
    /**
     * Created once with this view, so the same listener is handed to trackerManager on every
     * attach.
     */
    private final ViewTrackingListener impressionListener = new ImpressionListener(this);

    public ImageAdView(Context context) {
        super(context);
    }

    @Override
    protected final View createContentView() {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    /**
     * Sends the impression, once per ad.
     */
    public static void startViewabilityTracking(ImageAdView view) {
        // Setting the flag before sending means repeated calls send nothing more.
        if (!view.impressed) {
            view.impressed = true;
            view.trackEvent(TextCallback.IMPRESSION);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        trackerManager.startTracking(this, impressionListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Tracking is stopped before the superclass handles the detach.
        trackerManager.stopTracking(this);
        super.onDetachedFromWindow();
    }

    @Override
    protected final void bindContent() {
        imageView.setImageDrawable(null);
        // Reset so that the next ad's impression is sent, even if the previous ad's was already
        // counted.
        impressed = false;
    }

    @Override
    protected final void refreshContent() {
    }

    @Override
    protected final boolean isImpressed() {
        return impressed;
    }
}
