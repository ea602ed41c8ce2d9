/*
 * Adapts android.media.MediaPlayer to the AdEventListener interface. A single
 * MediaPlayerEventForwarder is registered for all seven MediaPlayer callbacks and passes them on
 * to the listener fields that this object inherits. Position and duration queries return 0 instead
 * of throwing when the player is in a state that rejects them.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;

import java.io.IOException;

public final class AndroidMediaPlayer extends BaseAdListener {
    private final Object lock = new Object();
    private final MediaPlayerEventForwarder listener;
    private final MediaPlayer player;
    private boolean released;

    public AndroidMediaPlayer() {
        synchronized (this.lock) {
            this.player = new MediaPlayer();
        }
        // Stream type 3 is AudioManager.STREAM_MUSIC.
        this.player.setAudioStreamType(3);
        // The forwarder gets this object twice: once as a plain reference for the callbacks, and
        // once as the weak reference that its liveness checks read.
        this.listener = new MediaPlayerEventForwarder(this, this);
        attachListeners();
    }

    private void attachListeners() {
        this.player.setOnPreparedListener(this.listener);
        this.player.setOnBufferingUpdateListener(this.listener);
        this.player.setOnCompletionListener(this.listener);
        this.player.setOnSeekCompleteListener(this.listener);
        this.player.setOnVideoSizeChangedListener(this.listener);
        this.player.setOnErrorListener(this.listener);
        this.player.setOnInfoListener(this.listener);
    }

    @Override
    public final void setVolume(float leftVolume, float rightVolume) {
        this.player.setVolume(leftVolume, rightVolume);
    }

    @Override
    public final void seekTo(long j) {
        // The cast narrows the position to int milliseconds, so the value has to fit in an int.
        this.player.seekTo((int) j);
    }

    @Override
    public final void setDataSource(Context context, Uri uri) throws IOException {
        this.player.setDataSource(context, uri);
    }

    @Override
    @TargetApi(14)
    public final void setSurface(Surface surface) {
        this.player.setSurface(surface);
    }

    @Override
    public final void prepareAsync() {
        this.player.prepareAsync();
    }

    @Override
    public final void start() {
        this.player.start();
    }

    @Override
    public final void pause() {
        this.player.pause();
    }

    @Override
    public final long getCurrentPosition() {
        // MediaPlayer throws IllegalStateException in some states, such as after release. Here
        // that shows up as position 0.
        long j = 0;
        try {
            j = (long) this.player.getCurrentPosition();
        } catch (IllegalStateException e) {
        }
        return j;
    }

    @Override
    public final long getDuration() {
        long j = 0;
        try {
            j = (long) this.player.getDuration();
        } catch (IllegalStateException e) {
        }
        return j;
    }

    @Override
    public final void release() {
        // The released flag is set before the native player is freed. clearListeners then runs
        // before attachListeners, in the same order reset uses.
        this.released = true;
        this.player.release();
        clearListeners();
        attachListeners();
    }

    @Override
    public final void reset() {
        try {
            // reset can throw IllegalStateException, for example after release. The exception is
            // ignored so that clearing and re-attaching the listeners still run.
            this.player.reset();
        } catch (IllegalStateException e) {
        }
        clearListeners();
        attachListeners();
    }

    @Override
    public final void setAudioStreamType() {
        // Applies STREAM_MUSIC again, the same stream type the constructor sets.
        this.player.setAudioStreamType(3);
    }
}
