/*
 * Toggles playback on tap. A playing video is paused and flagged as user-paused, so visibility
 * changes won't resume it. A paused video is resumed, the flag is cleared and VIDEO_RESUME is
 * sent.
 */
package unnamed;

import android.view.View;

final class PlayPauseClickListener implements View.OnClickListener
{
    final VideoAdView owner;
    
    PlayPauseClickListener(VideoAdView adView)
    {
        this.owner = adView;
    }
    
    @Override
    public final void onClick(View view)
    {
        if (this.owner.player.isPlaying())
        {
            this.owner.player.pause();
            this.owner.userPaused = true;
        }
        else if (this.owner.player.isPaused())
        {
            this.owner.player.restart2();
            this.owner.userPaused = false;
            this.owner.eventTracker.track(TextCallback.VIDEO_RESUME);
        }
    }
}
