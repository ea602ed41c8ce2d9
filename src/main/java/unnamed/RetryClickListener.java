package unnamed;

import android.view.View;

/**
 * A poster click that starts the local video by hand, so playback counts as manual.
 */
final class RetryClickListener implements View.OnClickListener
{
    final VideoVisibilityListener owner;
    
    RetryClickListener(VideoVisibilityListener paramVideoVisibilityListener)
    {
        this.owner = paramVideoVisibilityListener;
    }
    
    @Override
    public final void onClick(View paramView)
    {
        this.owner.owner.player.videoUrl = this.owner.owner.adData.localPath;
        this.owner.owner.player.initialize();
        WebViewUtils.removeFromParent(this.owner.owner.posterView);
        // Clearing the flag makes later tracker macros report "manual".
        VideoAdView.autoPlayed = false;
    }
}
