/*
 * Owns one playback session: the source, the PlayerSession and the resolved media type, and
 * reports outcomes to the PlaybackCallbacks the screen installed. Preparing opens the player with
 * a request built from the source URL, guessing the MIME type unless the type is AUDIO. tryPrepare
 * lets a download defer a first start and bounds reopen attempts with startCount; release()
 * cancels a waiting DeferredResume and frees the player once.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import com.opera.android.R;

public final class VideoPlaybackController implements MessageSink, PrepareSink {
    private Context context;
    Activity activity;
    PlaybackCallbacks callbacks;
    PlayerSession player;
    DeferredResume resumeTask;
    ThemeConfig mediaType;
    PlaybackSource source;
    private int extraCount;
    /**
     * Counts start attempts in tryPrepare, including the one deferred to the download.
     */
    private int startCount;

    public VideoPlaybackController(Context context, String url, String mimeType) {
        this.context = context;
        this.source = new PlaybackSource(url, null, mimeType);
        this.player = new PlayerSession();
        this.resumeTask = new DeferredResume();
        this.resumeTask.owner = this;
        this.mediaType = ThemeConfig.NONE;
    }

    private boolean prepareSource(boolean tryGuessType) {
        PlayerSession player = this.player;
        Context context = this.context;
        PlaybackSource source = this.source;
        String uri = source.getUrl();
        String mimeType = tryGuessType ? MimeTypeUtils.getMimeType(uri) : null;
        PlaybackRequest request = new PlaybackRequest(uri, mimeType);
        source.setResolved(request.resolved);
        // The audio flag is set from the current media type before the player opens.
        player.audio = isAudioOnly();
        return player.open(context, request);
    }

    final void release() {
        // Clears the waiting flag so a DeferredResume still queued on a download does nothing.
        this.resumeTask.isPaused = false;
        PlayerSession player = this.player;
        // Once RELEASED, further calls do nothing, so release() can run from both stopPlayback and
        // onDestroy.
        if (player.state != PlayerState.RELEASED) {
            if (player.started) {
                player.setPaused(false);
            }
            player.detachSurface();
            player.mediaPlayer.release();
            player.setState(PlayerState.RELEASED);
        }
    }

    final void setCompletionListener(MediaPlayer.OnCompletionListener listener) {
        PlayerSession player = this.player;
        player.completionListener = listener;
        // Report a completion that happened before the listener was set.
        if (player.completionListener != null && player.completed) {
            listener.onCompletion(player.mediaPlayer);
        }
    }

    final void setSizeListener(MediaPlayer.OnVideoSizeChangedListener listener) {
        this.player.mediaPlayer.setOnVideoSizeChangedListener(listener);
    }

    final void setMediaTypeAndPlay(ThemeConfig themeConfig) {
        this.mediaType = themeConfig;
        // The type is set before prepare() because preparing reads it; on failure it goes back to
        // NONE so a later resume resolves it again.
        if (prepare()) {
            onResumeRequested();
            return;
        }
        this.mediaType = ThemeConfig.NONE;
        onPauseRequested();
    }

    @Override
    public final void showMessage(boolean download) {
        String text;
        if (download) {
            text = this.context.getString(R.string.playback_download);
        } else if (isAudioOnly()) {
            text = this.context.getString(R.string.playback_audio_only);
        } else {
            text = this.context.getString(R.string.playback_video);
        }
        // The attached activity is preferred over the stored context when showing the message.
        PlaybackMessages.show(this.activity != null ? this.activity : this.context, this.mediaType, this.source, text);
    }

    final void onResumeRequested() {
        // Callbacks are null while the screen is paused, so requests then are dropped.
        if (this.callbacks != null) {
            this.callbacks.onSessionResumed();
        }
    }

    final void onPauseRequested() {
        if (this.callbacks != null) {
            this.callbacks.onSessionFinished();
        }
    }

    @Override
    public final boolean tryPrepare(Runnable action) {
        int downloadExtra;
        Download download = this.source.download;
        // The first start with a download is offered to the download; if it defers, the surface is
        // detached and DeferredAction retries later.
        if (download != null && this.startCount == 0) {
            this.startCount++;
            if (download.defer(new DeferredAction(this, action))) {
                this.player.detachSurface();
                return true;
            }
        }
        if (download != null) {
            downloadExtra = 1;
        } else {
            downloadExtra = 0;
        }
        // Allowed starts are (1 with a download, else 0) + extraCount, shared with the deferral
        // attempt. With a download and extraCount 0 the limit is 1, which the first attempt
        // already used, so this returns false; without a download the limit is 0.
        if (this.startCount < downloadExtra + this.extraCount) {
            this.startCount++;
            this.player.detachSurface();
            if (prepareSource(false)) {
                return true;
            }
        }
        return false;
    }

    final void restorePosition() {
        // Seeks to the position onPause saved.
        this.player.seekTo(this.player.savedPosition);
    }

    final boolean prepare() {
        // Audio types skip guessing the MIME type from the URL.
        return prepareSource(this.mediaType != ThemeConfig.AUDIO);
    }

    public final boolean isAudioOnly() {
        return this.mediaType == ThemeConfig.AUDIO;
    }
}
