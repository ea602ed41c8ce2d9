/*
 * Sends tracking URLs for video events. track maps each listed video event to fireTrackers.
 * fireTrackers takes the URL list of the first tracker whose event type matches and whose list is
 * non-empty. It fills macros from the player's current state, passes each URL through the shared
 * UrlProcessor, and gives non-empty results to a ResourceLoader. The trackers list and the player
 * are set from outside, and with no player nothing is sent.
 */
package unnamed;

import android.text.TextUtils;

import com.opera.ad.entity.Macros;
import com.opera.ad.video.VideoPlayer;

import java.util.List;

public final class EventTracker
{
    /**
     * Raw list of AdTracker entries, where null or empty means no event sends anything.
     */
    List trackers;
    private ResourceLoader urlSender = new ResourceLoader();
    VideoPlayer player;
    
    private void fireTrackers(TextCallback event)
    {
        List urls = null;
        if ((this.trackers != null) && (!this.trackers.isEmpty()))
        {
            for (AdTracker tracker : (List<AdTracker>) this.trackers)
            {
                if (tracker.eventType == event)
                {
                    List list = tracker.trackingUrls;
                    if ((list != null) && (!list.isEmpty()))
                    {
                        urls = list;
                        // Only the first matching tracker that has URLs is used, so later trackers
                        // for the same event are ignored.
                        break;
                    }
                }
            }
        }
        if ((urls != null) && (!urls.isEmpty()))
        {
            for (String url : (List<String>) urls)
            {
                if (this.player != null)
                {
                    // Macro values are the duration and position cut to int, "auto" or "manual"
                    // from the shared autoPlayed flag, 1 when fullscreen or else 0, and the
                    // player's error code.
                    String text = MacroUtils.replaceMacros(url, new Macros((int) this.player.getDuration(), VideoAdView.autoPlayed ? "auto" : "manual", (int) this.player.getCurrentPosition(), this.player.isFullScreen() ? 1 : 0, this.player.errorCode.code));
                    text = UrlProcessor.getInstance().process(text);
                    if (!TextUtils.isEmpty(text)) {
                        this.urlSender.loadText(text, event);
                    }
                }
            }
        }
    }
    
    public final void track(TextCallback event)
    {
        // Events outside the listed video events, such as IMPRESSION, reach default and send
        // nothing.
        switch (event)
        {
        case VIDEO_START: 
            fireTrackers(TextCallback.VIDEO_START);
            break;
        case VIDEO_COMPLETE: 
            fireTrackers(TextCallback.VIDEO_COMPLETE);
            break;
        case VIDEO_FIRSTQUARTILE: 
            fireTrackers(TextCallback.VIDEO_FIRSTQUARTILE);
            break;
        case VIDEO_MIDPOINT: 
            fireTrackers(TextCallback.VIDEO_MIDPOINT);
            break;
        case VIDEO_THIRDQUARTILE: 
            fireTrackers(TextCallback.VIDEO_THIRDQUARTILE);
            break;
        case VIDEO_ERROR: 
            fireTrackers(TextCallback.VIDEO_ERROR);
            break;
        case VIDEO_FULLSCREEN: 
            fireTrackers(TextCallback.VIDEO_FULLSCREEN);
            break;
        case VIDEO_LOAD: 
            fireTrackers(TextCallback.VIDEO_LOAD);
            break;
        case VIDEO_PAUSE: 
            fireTrackers(TextCallback.VIDEO_PAUSE);
            break;
        case VIDEO_RESUME: 
            fireTrackers(TextCallback.VIDEO_RESUME);
            break;
        case VIDEO_SKIP: 
            fireTrackers(TextCallback.VIDEO_SKIP);
            break;
        case VIDEO_STOP: 
            fireTrackers(TextCallback.VIDEO_STOP);
            break;
        default: 
            break;
        }
    }
}
