/*
 * Viewability rule for image ads. It reports a 1000 ms delay, a 50 percent visibility threshold
 * and no padding to the tracker. When the view counts as visible, it records a VIEWABLE_IMPRESSION
 * and stops tracking that view. Tracking applies only while the owner's trackingEnabled flag is
 * set.
 */
package unnamed;

import android.view.View;

final class ImpressionListener implements ViewTrackingListener
{
    final ImageAdView owner;
    
    ImpressionListener(ImageAdView adView)
    {
        this.owner = adView;
    }
    
    @Override
    public final void onViewVisible(View view)
    {
        this.owner.trackEvent(TextCallback.VIEWABLE_IMPRESSION);
        // Stopping tracking right after the event keeps it from repeating for this view.
        this.owner.trackerManager.stopTracking(view);
    }
    
    @Override
    public final void onViewHidden()
    {
    }
    
    @Override
    public final boolean shouldTrack()
    {
        return this.owner.trackingEnabled;
    }
    
    @Override
    public final int getDelayMs()
    {
        return 1000;
    }
    
    @Override
    public final int getVisiblePercent()
    {
        return 50;
    }
    
    @Override
    public final Integer getTrackingId()
    {
        return null;
    }
    
    @Override
    public final int getPaddingPercent()
    {
        return 0;
    }
    
    @Override
    public final void onTrackingEnd()
    {
    }
    
    @Override
    public final void onTrackingStart()
    {
        ImageAdView.startViewabilityTracking(this.owner);
    }
}
