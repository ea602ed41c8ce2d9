/*
 * Sends two video links through the active tab's shouldOverrideUrlLoading, on Robolectric's media
 * shadows. The first plays in the app's player and closes at its end; the second has no decoder
 * and goes to another app. The shadows are primed first: ShadowMediaExtractor gives each file its
 * track, ShadowMediaCodecList holds a decoder only for the H.264 format, and ShadowMediaPlayer
 * gives the mp4 its length. The VideoFragment that the link adds is found among the activity's
 * fragments, and its player, controller and views are read directly. Moving the looper's clock
 * forward then runs playback to its end.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.opera.android.AppRun;
import com.opera.android.mediaplayer.VideoController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoFragmentTest {
    /**
     * A page's video link plays in the app's own player over the page, titled by the file's name;
     * its controls show over it and a tap hides or shows them; it closes when the video ends. A video the device can't decode goes to another app.
     */
    @Test
    public void aVideoLinkPlaysInTheAppsPlayer() throws Exception {
        BrowserActivity browser = (BrowserActivity) new AppRun().run(null);
        // The device's media: the file with its H.264 track, the decoder, and the player's view of it.
        String file = "/sdcard/Download/clip.mp4";
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 640, 360);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(file), format, new byte[0]);
        // The decoder's capabilities carry the same AVC format as the mp4's track, so that track
        // can be decoded.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("avc.decoder").setCapabilities(
                MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).setColorFormats(new int[] {21}).build()).build());
        // MediaInfo(5000, 0) gives a 5000 ms duration and no preparation delay, so the player is
        // ready at once and ends after five seconds of looper time.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(browser, Uri.parse("file://" + file)),
                new ShadowMediaPlayer.MediaInfo(5000, 0));

        BrowserTabController tab = (BrowserTabController) browser.tabManager.getActiveTab();
        // Clears intents started earlier, so the check below sees only what this link starts.
        shadowOf(browser).clearNextStartedActivities();
        // True here means the tab took the link itself instead of letting it load.
        assertTrue(tab.shouldOverrideUrlLoading("vnd.opera.video.mp4:file://" + file, "https://example.com/",
                true, true, false, false));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("no other app", shadowOf(browser).getNextStartedActivity());
        VideoFragment video = videoFragment(browser);
        PlayerSession player = video.playbackController.player;
        assertTrue(player.isPlaying());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player.mediaPlayer).getState());
        // The title is the file name without its extension: clip.mp4 gives "clip".
        assertEquals("clip", ((TextView) video.videoController.findViewById(2131887391)).getText().toString());
        // The controls show over the video in a window of their own; a tap on the video hides or shows them.
        VideoController controls = video.videoController;
        assertTrue(controls.isAttachedToWindow());
        assertTrue(controls.showing);
        assertEquals(View.VISIBLE, VideoController.getControlsView(controls).getVisibility());
        // The controls view sits under the controller, which is attached to a window of its own.
        assertEquals(controls, video.controlsView.getParent());
        // The tap toggles the controls at once, with no looper step needed before the check.
        video.rootView.performClick();
        assertFalse(controls.showing);
        assertEquals(View.GONE, VideoController.getControlsView(controls).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        video.rootView.performClick();
        assertTrue(controls.showing);
        assertEquals(View.VISIBLE, VideoController.getControlsView(controls).getVisibility());

        // Six seconds passes the 5000 ms length, so playback ends, the player is released, the
        // fragment is removed and the controls leave their window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(PlayerState.RELEASED, player.state);
        assertNull("the player closed", videoFragment(browser));
        assertFalse(controls.isAttachedToWindow());

        // No decoder for the file's track: the link goes to the apps that play it.
        String other = "/sdcard/Download/clip.webm";
        // Only a VP9 track is added, and no VP9 decoder exists, so this file cannot play in the
        // app's player.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(other),
                MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_VP9, 640, 360), new byte[0]);
        assertTrue(tab.shouldOverrideUrlLoading("vnd.opera.video.webm:file://" + other, "https://example.com/",
                true, true, false, false));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(videoFragment(browser));
        // The link is handed on as ACTION_VIEW with the file URI as data and video/webm as the
        // type.
        Intent started = shadowOf(browser).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("file://" + other, started.getDataString());
        assertEquals("video/webm", started.getType());
        // The earlier, released player stays stopped; the refused link started no playback.
        assertFalse(player.isPlaying());
    }

    /**
     * Returns the first VideoFragment held by the support fragment manager, or null once the
     * player has closed.
     */
    private static VideoFragment videoFragment(BrowserActivity browser) {
        for (Fragment fragment : browser.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof VideoFragment) {
                return (VideoFragment) fragment;
            }
        }
        return null;
    }
}
