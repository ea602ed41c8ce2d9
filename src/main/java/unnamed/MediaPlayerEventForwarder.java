/*
 * Single MediaPlayer listener that passes each platform callback on to the matching listener field
 * of an AndroidMediaPlayer. Each callback first checks that the weakly held player can still be
 * reached and that the target listener is set; otherwise the event is dropped. Seek completion is
 * received but not passed on. Error and info callbacks report true to MediaPlayer only when a
 * listener received the event.
 */
package unnamed;

import android.media.MediaPlayer;

import java.lang.ref.WeakReference;

final class MediaPlayerEventForwarder implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnVideoSizeChangedListener {
    final AndroidMediaPlayer player;
    /**
     * The callbacks call the listeners through the plain player field. The weak reference only
     * decides whether an event is passed on.
     */
    final WeakReference playerRef;

    MediaPlayerEventForwarder(AndroidMediaPlayer player, AndroidMediaPlayer weakPlayer) {
        this.player = player;
        this.playerRef = new WeakReference(weakPlayer);
    }

    @Override
    public final void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        if (((AndroidMediaPlayer) this.playerRef.get()) != null && this.player.sessionListener != null) {
            this.player.sessionListener.onBufferingUpdate(percent);
        }
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        if (((AndroidMediaPlayer) this.playerRef.get()) != null && this.player.bannerListener != null) {
            this.player.bannerListener.onCompletion();
        }
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        if (((AndroidMediaPlayer) this.playerRef.get()) != null) {
            boolean handled;
            if (this.player.videoListener != null) {
                // The listener's own return value is ignored, so any set listener counts as
                // handled.
                this.player.videoListener.onError(what, extra);
                handled = true;
            } else {
                handled = false;
            }
            if (handled) {
                return true;
            }
        }
        // Returning false makes MediaPlayer call its completion listener, which is this same
        // forwarder.
        return false;
    }

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        if (((AndroidMediaPlayer) this.playerRef.get()) != null) {
            boolean handled;
            if (this.player.nativeListener != null) {
                this.player.nativeListener.onInfo(what, extra);
                handled = true;
            } else {
                handled = false;
            }
            if (handled) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        if (((AndroidMediaPlayer) this.playerRef.get()) != null && this.player.interstitialListener != null) {
            // Passes the AndroidMediaPlayer itself, so the prepared listener can start it
            // directly.
            this.player.interstitialListener.onPrepared(this.player);
        }
    }

    @Override
    public final void onSeekComplete(MediaPlayer mediaPlayer) {
        if (((AndroidMediaPlayer) this.playerRef.get()) == null) {
        }
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        if (((AndroidMediaPlayer) this.playerRef.get()) != null && this.player.errorListener != null) {
            this.player.errorListener.onVideoSizeChanged(width, height);
        }
    }
}
