/*
 * Reports a viewable impression for the video ad's impression view, using a 50 percent visibility
 * threshold and a 2000 ms delay. onTrackingStart sets the owner's viewed flag, and shouldTrack
 * returns that flag. When tracking ends, the anchor view is released only if it is the view last
 * reported visible.
 */
package unnamed;

import android.view.View;

final class ViewableImpressionListener implements ViewTrackingListener
{
    final VideoAdView owner;
    final View anchorView;
    /**
     * Last view reported visible, compared by identity in onTrackingEnd.
     */
    View trackedView;
    
    ViewableImpressionListener(VideoAdView owner, View anchorView)
    {
        this.owner = owner;
        this.anchorView = anchorView;
    }
    
    @Override
    public final void onTrackingEnd()
    {
        if (this.anchorView == this.trackedView) {
            this.owner.trackerManager.stopTracking(this.anchorView);
        }
    }
    
    @Override
    public final void onViewVisible(View view)
    {
        this.owner.trackEvent(TextCallback.VIEWABLE_IMPRESSION);
        this.trackedView = view;
    }
    
    @Override
    public final boolean shouldTrack()
    {
        return this.owner.viewed;
    }
    
    @Override
    public final void onTrackingStart()
    {
        this.owner.viewed = true;
    }
    
    @Override
    public final void onViewHidden()
    {
    }
    
    @Override
    public final int getVisiblePercent()
    {
        return 50;
    }
    
    @Override
    public final int getDelayMs()
    {
        return 2000;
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
}
