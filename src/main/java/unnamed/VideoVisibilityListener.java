/*
 * Drives playback from visibility tracking. It pauses when the ad is hidden and, unless the user
 * paused, resumes or starts the video when it is shown. Starting from scratch needs a local file
 * path. VIDEO_LOAD is sent once per creative. The video plays at once only on Wi-Fi, or when a
 * poster tap has set the creative to downloading. Otherwise the poster becomes a retry button. It
 * reports 50 percent visibility, 30 percent padding and no delay, and shouldTrack returns false.
 */
package unnamed;

import android.view.View;

final class VideoVisibilityListener implements ViewTrackingListener
{
    final VideoAdView owner;
    
    VideoVisibilityListener(VideoAdView adView)
    {
        this.owner = adView;
    }
    
    @Override
    public final void onViewHidden()
    {
        if (this.owner.player.isPlaying()) {
            this.owner.player.pause();
        }
    }
    
    @Override
    public final void onViewVisible(View view)
    {
        if (!this.owner.userPaused)
        {
            // isShown also checks that ancestors are visible and attached, so a view reported
            // visible but not shown is skipped.
            if (!view.isShown()) {
                return;
            }
            // A completed video restarts with no resume event, while a paused one sends
            // VIDEO_RESUME.
            if (this.owner.player.isCompleted())
            {
                this.owner.player.restart2();
                this.owner.errorReported = false;
                VideoAdView.autoPlayed = true;
            }
            else if (this.owner.player.isPaused())
            {
                this.owner.player.restart2();
                this.owner.eventTracker.track(TextCallback.VIDEO_RESUME);
                this.owner.errorReported = false;
                VideoAdView.autoPlayed = true;
            }
            else if ((this.owner.adData != null) && (this.owner.adData.localPath != null) && (!this.owner.player.isPlaying()) && (!this.owner.player.isError()))
            {
                // loadRequested limits VIDEO_LOAD to one report per creative.
                if (!this.owner.adData.loadRequested)
                {
                    this.owner.eventTracker.track(TextCallback.VIDEO_LOAD);
                    this.owner.adData.loadRequested = true;
                }
                // downloading is set by CallToActionClickListener when the user taps the poster
                // while off Wi-Fi.
                if ((NetworkUtils.isWifiConnected(this.owner.context)) || (this.owner.adData.downloading))
                {
                    this.owner.player.videoUrl = this.owner.adData.localPath;
                    this.owner.player.initialize();
                    if (this.owner.posterView != null) {
                        this.owner.posterView.setOnClickListener(null);
                    }
                    WebViewUtils.removeFromParent(this.owner.posterView);
                    VideoAdView.autoPlayed = true;
                }
                else if ((this.owner.posterView != null) && (DeviceInfo.hasPermission(this.owner.context, "android.permission.READ_EXTERNAL_STORAGE")))
                {
                    this.owner.posterView.setOnClickListener(null);
                    this.owner.posterView.setOnClickListener(new RetryClickListener(this));
                }
                // Clearing the flag lets a new error be reported again.
                this.owner.errorReported = false;
            }
        }
    }
    
    @Override
    public final boolean shouldTrack()
    {
        return false;
    }
    
    @Override
    public final int getDelayMs()
    {
        return 0;
    }
    
    @Override
    public final int getVisiblePercent()
    {
        return 50;
    }
    
    @Override
    public final void onTrackingEnd()
    {
    }
    
    @Override
    public final void onTrackingStart()
    {
    }
    
    @Override
    public final Integer getTrackingId()
    {
        return null;
    }
    
    @Override
    public final int getPaddingPercent()
    {
        return 30;
    }
}
