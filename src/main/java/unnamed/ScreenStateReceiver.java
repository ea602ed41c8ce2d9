/*
 * Pauses the video when the screen turns off and resumes it when the user unlocks. wasScreenOff
 * links the two, so only a pause this receiver caused is undone on USER_PRESENT. A video the user
 * paused before the screen went off stays paused.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ScreenStateReceiver extends BroadcastReceiver
{
    final VideoAdView owner;
    private boolean wasScreenOff;
    
    ScreenStateReceiver(VideoAdView owner)
    {
        this.owner = owner;
    }
    
    @Override
    public final void onReceive(Context context, Intent intent)
    {
        String action = intent.getAction();
        // Ignore screen events while the player is in its initial state
        if ((action != null) && (this.owner.player.currentState != 0))
        {
            if (action.equals("android.intent.action.SCREEN_OFF"))
            {
                if (this.owner.player.isPlaying())
                {
                    this.owner.player.pause();
                    this.owner.trackerManager.stopTracking(this.owner);
                    // Set only when this receiver did the pausing.
                    this.wasScreenOff = true;
                }
            }
            else if ((action.equals("android.intent.action.USER_PRESENT")) && (this.wasScreenOff))
            {
                // A completed video restarts as well, then visibility tracking resumes and
                // VIDEO_RESUME is sent.
                if ((this.owner.player.isPaused()) || (this.owner.player.isCompleted()))
                {
                    this.owner.player.restart2();
                    this.owner.trackerManager.startTracking(this.owner, this.owner.visibilityListener);
                    this.owner.eventTracker.track(TextCallback.VIDEO_RESUME);
                    this.wasScreenOff = false;
                }
            }
        }
    }
}
