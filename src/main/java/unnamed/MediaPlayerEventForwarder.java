package unnamed;

import android.media.MediaPlayer;

import java.lang.ref.WeakReference;

/**
 * Routes each MediaPlayer callback to the matching listener field on the player. A callback is
 * dropped once the weak reference is cleared or when that field is null.
 */
final class MediaPlayerEventForwarder implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnVideoSizeChangedListener {
    final AndroidMediaPlayer player;
    final WeakReference playerRef;

    MediaPlayerEventForwarder(AndroidMediaPlayer androidMediaPlayer, AndroidMediaPlayer androidMediaPlayer2) {
        this.player = androidMediaPlayer;
        this.playerRef = new WeakReference(androidMediaPlayer2);
    }

    @Override
    public final void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
        if (((AndroidMediaPlayer) this.playerRef.get()) != null && this.player.sessionListener != null) {
            this.player.sessionListener.onBufferingUpdate(i);
        }
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        if (((AndroidMediaPlayer) this.playerRef.get()) != null && this.player.bannerListener != null) {
            this.player.bannerListener.onCompletion();
        }
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        // Returning false makes MediaPlayer go on to call its OnCompletionListener. This happens
        // when no videoListener is set or the player is gone.
        if (((AndroidMediaPlayer) this.playerRef.get()) != null) {
            boolean z2;
            if (this.player.videoListener != null) {
                this.player.videoListener.onError(i, i2);
                z2 = true;
            } else {
                z2 = false;
            }
            if (z2) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int i, int i2) {
        // Returning false tells MediaPlayer the info event was not handled.
        if (((AndroidMediaPlayer) this.playerRef.get()) != null) {
            boolean z2;
            if (this.player.nativeListener != null) {
                this.player.nativeListener.onInfo(i, i2);
                z2 = true;
            } else {
                z2 = false;
            }
            if (z2) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        if (((AndroidMediaPlayer) this.playerRef.get()) != null && this.player.interstitialListener != null) {
            // Passes the wrapper, not the raw MediaPlayer, so the listener drives playback through
            // AdEventListener.
            this.player.interstitialListener.onPrepared(this.player);
        }
    }

    @Override
    public final void onSeekComplete(MediaPlayer mediaPlayer) {
        if (((AndroidMediaPlayer) this.playerRef.get()) == null) {
        }
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int i, int i2) {
        if (((AndroidMediaPlayer) this.playerRef.get()) != null && this.player.errorListener != null) {
            this.player.errorListener.onVideoSizeChanged(i, i2);
        }
    }
}
