/*
 * Poster click handler that retries playback. It points the player at the creative's local file,
 * initializes it, removes the poster, and marks playback as manual for the tracking macro.
 */
package unnamed;

import android.view.View;

final class RetryClickListener implements View.OnClickListener
{
    final VideoVisibilityListener owner;
    
    RetryClickListener(VideoVisibilityListener owner)
    {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(View view)
    {
        this.owner.owner.player.videoUrl = this.owner.owner.adData.localPath;
        this.owner.owner.player.initialize();
        WebViewUtils.removeFromParent(this.owner.owner.posterView);
        VideoAdView.autoPlayed = false;
    }
}
