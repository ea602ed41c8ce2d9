/*
 * Wraps one MediaPlayer with its own state code, which open and the player's listeners keep in
 * step: open moves it from IDLE through INITIALIZED to PREPARING, the prepared callback sets
 * PREPARED and starts playback at once, and errors set ERROR. Position, seek and pause calls act
 * on the player only while it is prepared; otherwise they fall back to saved values or do nothing.
 * The inner Control exposes the same operations to a MediaController.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.MediaController;

import com.opera.android.mediaplayer.VideoController;

import java.io.IOException;

/**
 * One media player and its state (see {@link PlayerState}): opening a source, preparing,
 * pausing, seeking and completing, the surface it draws on and the controls shown over it.
 */
final class PlayerSession {
    final MediaPlayer mediaPlayer = new MediaPlayer();
    int state = PlayerState.IDLE;
    boolean started;
    boolean completed;
    boolean surfaceAttached;
    /** The position to go back to when playback resumes. */
    int savedPosition;
    MediaPlayer.OnCompletionListener completionListener;
    /** Told once the media is prepared and can be shown. */
    VideoReadyListener readyListener;
    /** Whether the media opened is audio only. */
    boolean audio;
    /** The controls over the video, if shown. */
    VideoController controller;
    /** The player as the controls drive it. */
    final MediaController.MediaPlayerControl videoSurface = new Control();

    PlayerSession() {
        // Playback starts as soon as preparation finishes. The ready listener is told whether the
        // media is audio, and onVideoStarted follows only for video.
        mediaPlayer.setOnPreparedListener(mp -> {
            setState(PlayerState.PREPARED);
            mp.start();
            started = true;
            if (readyListener != null) {
                readyListener.onVideoReady(audio);
                if (!audio) {
                    readyListener.onVideoStarted();
                }
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            // completed is set before the listener runs, so the listener already sees it as true.
            completed = true;
            if (completionListener != null) {
                completionListener.onCompletion(mp);
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            setState(PlayerState.ERROR);
            // Returning false tells MediaPlayer the error was not handled, so it also calls the
            // completion listener and completed becomes true after an error.
            return false;
        });
    }

    /** Opens the request's address and starts preparing; false when it can't be opened. */
    boolean open(Context context, PlaybackRequest request) {
        try {
            // reset returns the player to its idle state so that setDataSource accepts a new
            // source, and the flags are cleared for that source.
            mediaPlayer.reset();
            completed = false;
            started = false;
            mediaPlayer.setDataSource(context, Uri.parse(request.url));
            setState(PlayerState.INITIALIZED);
            // Preparation runs asynchronously, and the state stays PREPARING until the prepared
            // listener sets PREPARED.
            mediaPlayer.prepareAsync();
            setState(PlayerState.PREPARING);
            return true;
        } catch (IOException | IllegalStateException | IllegalArgumentException | SecurityException e) {
            setState(PlayerState.ERROR);
            return false;
        }
    }

    /** A released player stays released. */
    void setState(int state) {
        // Once RELEASED, every change is ignored, so late callbacks cannot bring the session back.
        if (this.state != PlayerState.RELEASED) {
            this.state = state;
        }
    }

    boolean isPrepared() {
        return state == PlayerState.PREPARED;
    }

    boolean isPlaying() {
        // The prepared check comes first, so the player is not queried in an error or unprepared
        // state.
        return isPrepared() && mediaPlayer.isPlaying();
    }

    int getPosition() {
        // Before preparation, the saved position is reported instead.
        return isPrepared() ? mediaPlayer.getCurrentPosition() : savedPosition;
    }

    void seekTo(int position) {
        if (isPrepared()) {
            mediaPlayer.seekTo(position);
        } else {
            // Before preparation, the position is only stored; the player itself is not moved.
            savedPosition = position;
        }
    }

    void setPaused(boolean paused) {
        // Calls made before preparation are dropped, not queued.
        if (!isPrepared()) {
            return;
        }
        if (paused) {
            mediaPlayer.pause();
        } else {
            mediaPlayer.start();
            started = true;
        }
    }

    void setSurfaceAttached(boolean attached) {
        surfaceAttached = attached;
    }

    /** Takes the player off its surface, as for audio or a new source. */
    void detachSurface() {
        // setDisplay is skipped for a released player, but the flag is cleared either way.
        if (state != PlayerState.RELEASED) {
            mediaPlayer.setDisplay(null);
        }
        surfaceAttached = false;
    }

    private final class Control implements MediaController.MediaPlayerControl {
        @Override
        public void start() {
            setPaused(false);
        }

        @Override
        public void pause() {
            setPaused(true);
        }

        @Override
        public int getDuration() {
            // Reports 0 before preparation.
            return isPrepared() ? mediaPlayer.getDuration() : 0;
        }

        @Override
        public int getCurrentPosition() {
            return getPosition();
        }

        @Override
        public void seekTo(int position) {
            PlayerSession.this.seekTo(position);
        }

        @Override
        public boolean isPlaying() {
            return PlayerSession.this.isPlaying();
        }

        @Override
        public int getBufferPercentage() {
            // Buffering progress is always 0, and pausing and seeking in both directions are
            // always allowed.
            return 0;
        }

        @Override
        public boolean canPause() {
            return true;
        }

        @Override
        public boolean canSeekBackward() {
            return true;
        }

        @Override
        public boolean canSeekForward() {
            return true;
        }

        @Override
        public int getAudioSessionId() {
            return mediaPlayer.getAudioSessionId();
        }
    }
}
