/*
 * Video ad view that connects a VideoPlayer to event tracking, visibility and screen events.
 * bindClickListeners connects the player to EventTracker, the tap toggle and this view as player
 * listener, and it registers ScreenStateReceiver. Visibility changes and VideoVisibilityListener
 * pause and resume playback. bindContent releases the player and the receiver, but while
 * fullscreen it defers the release once, until onResume. A video error is reported once and
 * replaced by the poster image.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.opera.ad.video.VideoPlayer;
import com.opera.ad.view.AbstractAdView;

import java.io.File;

public final class VideoAdView extends AbstractAdView
implements VideoEventListener
{
    /**
     * Set when release was deferred because the player was fullscreen, and onResume then completes
     * it.
     */
    private boolean closePending;
    public Creative adData;
    private boolean attached;
    /**
     * Set by ViewableImpressionListener when its tracking starts and read back by its shouldTrack.
     */
    boolean viewed;
    public String posterUrl;
    ImageView posterView;
    /**
     * Limits VIDEO_ERROR to one report until playback starts again, which clears the flag.
     */
    boolean errorReported;
    /**
     * Set when the user pauses by tap, and it blocks automatic resume on visibility.
     */
    boolean userPaused;
    VideoPlayer player;
    private ScreenStateReceiver screenReceiver;
    ViewTrackingListener visibilityListener = new VideoVisibilityListener(this);
    EventTracker eventTracker = new EventTracker();
    /**
     * Static, so all instances share it, and it feeds the auto/manual playback macro.
     */
    static boolean autoPlayed;
    
    public VideoAdView(Context context)
    {
        super(context);
    }
    
    /**
     * Visibility 0 is View.VISIBLE. Any other value pauses a playing video and stops tracking.
     * Becoming visible again restarts tracking only after attach, and resuming is left to the
     * visibility listener.
     */
    private void updateForVisibility(int visibility)
    {
        if ((visibility != 0) && (this.player.isPlaying()))
        {
            this.player.pause();
            this.trackerManager.stopTracking(this);
        }
        else if ((visibility == 0) && (this.attached))
        {
            this.trackerManager.startTracking(this, this.visibilityListener);
        }
    }
    
    @Override
    protected final View createContentView()
    {
        this.player = new VideoPlayer(this.context);
        addView(this.player, new FrameLayout.LayoutParams(-1, -1));
        return this.player;
    }
    
    @Override
    public final void onAttachedView(View view)
    {
        super.onAttachedView(view);
        this.attached = true;
        this.trackerManager.startTracking(this, this.visibilityListener);
        // Viewable-impression tracking targets impressionView when it is set, or else this view.
        view = this.impressionView;
        if (view == null) {
            view = this;
        }
        this.trackerManager.startTracking(view, new ViewableImpressionListener(this, view));
    }
    
    @Override
    protected final void bindContent()
    {
        // While fullscreen, the first call only defers the release until onResume
        if ((this.player.isFullScreen()) && (!this.closePending))
        {
            this.closePending = true;
            return;
        }
        this.trackerManager.stopTracking(this);
        this.player.release();
        if (this.posterView != null) {
            this.posterView.setImageBitmap(null);
        }
        if (this.screenReceiver != null)
        {
            // Unregistered and nulled so that a second pass does not unregister the receiver
            // again.
            this.context.unregisterReceiver(this.screenReceiver);
            this.screenReceiver = null;
        }
    }
    
    @Override
    protected final void refreshContent()
    {
        if ((this.adData != null) && (this.adData.localPath != null)) {
            // Deletes the downloaded video file when content is refreshed.
            DeviceInfo.deleteFile(new File(this.adData.localPath));
        }
    }
    
    @Override
    protected final boolean isImpressed()
    {
        return false;
    }
    
    @Override
    public final void onVideoComplete()
    {
        this.eventTracker.track(TextCallback.VIDEO_COMPLETE);
        this.userPaused = false;
    }
    
    @Override
    public final void onVideoError()
    {
        if (!this.errorReported)
        {
            this.eventTracker.track(TextCallback.VIDEO_ERROR);
            showPoster();
            this.errorReported = true;
        }
    }
    
    @Override
    public final void onResume()
    {
        if (this.closePending)
        {
            // This call passes the fullscreen check because closePending is still true, so the
            // deferred release now runs.
            bindContent();
            this.closePending = false;
        }
    }
    
    @Override
    public final void bindClickListeners()
    {
        super.bindClickListeners();
        this.player.eventListener = this.eventTracker;
        this.player.container.setOnClickListener(new PlayPauseClickListener(this));
        this.player.playerListener = this;
        this.eventTracker.trackers = this.trackingEvents;
        this.eventTracker.player = this.player;
        IntentFilter screenFilter = new IntentFilter();
        screenFilter.addAction("android.intent.action.SCREEN_OFF");
        screenFilter.addAction("android.intent.action.USER_PRESENT");
        this.screenReceiver = new ScreenStateReceiver(this);
        this.context.registerReceiver(this.screenReceiver, screenFilter);
    }
    
    @Override
    protected final void onVisibilityChanged(View changedView, int visibility)
    {
        super.onVisibilityChanged(changedView, visibility);
        updateForVisibility(visibility);
    }
    
    @Override
    protected final void onWindowVisibilityChanged(int visibility)
    {
        super.onWindowVisibilityChanged(visibility);
        updateForVisibility(visibility);
    }
    
    public final void showPoster()
    {
        // The poster view is created and its image requested only on the first call, and later
        // calls re-add the same view.
        if (this.posterView == null)
        {
            this.posterView = new ImageView(getContext());
            this.posterView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageLoader.initialize();
            ImageLoader.loadImage(this.posterUrl, new PosterImageCallback(this));
        }
        this.posterView.setOnClickListener(new CallToActionClickListener(this));
        // Detaching first keeps addView from throwing when the poster already has a parent.
        WebViewUtils.removeFromParent(this.posterView);
        addView(this.posterView, new FrameLayout.LayoutParams(-1, -1));
    }
}
