/*
 * Loads a media item into the shared MediaQueue and starts audio playback through a media browser
 * connection. start() marks the loader pending and either runs it or lets the media item call it
 * back once its type is known. run() may register for download events and request the playlist
 * file, and onLoadFinished() runs it again once that download stops progressing. The pending flag
 * is the shared state: cancel() clears it, and run() does nothing while it is false.
 */
package unnamed;

import android.content.ComponentName;
import android.support.v4.media.MediaBrowserCompat;
import android.text.TextUtils;

import com.opera.android.mediaplayer.audio.AudioPlayerService;

import java.io.IOException;
import java.util.Iterator;

final class AudioPlaylistLoader implements Runnable {
    boolean pending;
    final PlaylistLoader browser;
    final PlaylistRequest request;

    AudioPlaylistLoader(PlaylistLoader browser, PlaylistRequest request) {
        this.browser = browser;
        this.request = request;
    }

    // Runs at once, or waits for the media item first while its type is still unknown.
    void start() {
        if (!this.pending) {
            this.pending = true;
            // If the type is already known, or defer() returns false, run() executes now instead
            // of waiting.
            if (!hasNoSource() || !this.request.media.defer(this)) {
                run();
            }
        }
    }

    void cancel() {
        this.pending = false;
    }

    final boolean hasNoSource() {
        return this.request.typeSource.getType() == ThemeConfig.NONE;
    }

    @OnEvent
    public final void onLoadFinished(DownloadFinishedEvent event) {
        // Only events for this request's own media item count, and only once its state has left
        // IN_PROGRESS, whether it finished or failed.
        if (event.download == this.request.media && event.state != DownloadStatus.IN_PROGRESS) {
            // Unregistered before run(), which registers again if the file is still not usable.
            EventDispatcher.unregister(this);
            run();
        }
    }

    @Override
    public final void run() {
        if (this.pending) {
            boolean needsReload = true;
            // Cleared first so a repeated call does nothing until the loader is waiting again.
            this.pending = false;
            if (hasNoSource()) {
                this.browser.onFailed();
                return;
            }
            // Only an audio playlist whose file is not loaded yet needs the loading step; every
            // other type goes straight to building the queue.
            if (this.request.typeSource.getType() != ThemeConfig.AUDIO_PLAYLIST || this.request.media.isLoaded()) {
                needsReload = false;
            }
            if (needsReload) {
                // A failed download, or one neither loaded nor running, cannot produce the
                // playlist, so the request fails.
                if (this.request.media.getStatus() == DownloadStatus.FAILED || !(this.request.media.isLoaded() || this.request.media.isRunning())) {
                    this.browser.onFailed();
                    return;
                } else if (!this.pending) {
                    // Wait for the playlist file to finish loading, then run again.
                    this.pending = true;
                    EventDispatcher.register(this);
                    if (this.request.media.isPaused()) {
                        this.request.media.needsSetup = false;
                        this.request.media.setReady(false);
                    }
                    if (!this.request.media.isLoaded()) {
                        this.request.media.needsSetup = false;
                        // The loader stays registered, and onLoadFinished() calls run() again when
                        // this load ends.
                        this.request.media.requestLoad(true);
                        return;
                    }
                    return;
                } else {
                    return;
                }
            }
            PlaylistLoader playlistLoader = this.browser;
            PlaylistRequest playlistRequest = this.request;
            MediaQueue audioQueue = MediaQueue.getInstance();
            // The queue is cleared before parsing, so a parse error or an empty playlist leaves it
            // empty.
            audioQueue.items.clear();
            audioQueue.metadata.clear();
            audioQueue.requests.clear();
            if (playlistRequest.typeSource.getType() == ThemeConfig.AUDIO_PLAYLIST) {
                try {
                    String defaultTitle = playlistRequest.media.getTitle();
                    Iterator<PlaylistEntry> iterator = PlaylistParser.parse(playlistRequest.media.getContent()).iterator();
                    int count = 0;
                    while (iterator.hasNext()) {
                        PlaylistEntry entry = iterator.next();
                        if (UrlUtils.isValidUrl(entry.url)) {
                            // Example: for entries {valid URL, no title}, {invalid URL}, {valid
                            // URL, title "B"}, two items are queued, titled with the media item's
                            // title and "B"; the invalid one is skipped and not counted.
                            String title = TextUtils.isEmpty(entry.title) ? defaultTitle : entry.title;
                            String str = entry.url;
                            String id = MediaQueue.newId();
                            audioQueue.add(id,
                                    new MetadataBuilder().put("android.media.metadata.MEDIA_ID", id)
                                    .put("android.media.metadata.TITLE", title).build(),
                                    new PlaylistRequest(playlistRequest.media, str, playlistRequest.media.getDataDir(), "audio/", playlistRequest.parent));
                            count++;
                        }
                    }
                    // Counts only entries whose URL passed the check, so a file with only invalid
                    // URLs also ends in onEmpty().
                    if (count == 0) {
                        playlistLoader.onEmpty();
                        return;
                    }
                } catch (IOException exception) {
                    playlistLoader.onFailed();
                    return;
                }
            } else {
                String title = playlistRequest.media.getTitle();
                String id = MediaQueue.newId();
                audioQueue.add(id,
                        new MetadataBuilder().put("android.media.metadata.MEDIA_ID", id).put("android.media.metadata.TITLE", title).build(),
                        playlistRequest);
            }
            // An existing browser that is not connected gets no command; with no browser yet, one
            // is created and connected with the loader's callback instead.
            if (playlistLoader.browser != null) {
                if (playlistLoader.browser.isConnected()) {
                    playlistLoader.controller.getController().sendCommand("PLAY_ALL");
                }
            } else {
                playlistLoader.browser = new MediaBrowserCompat(playlistLoader.context, new ComponentName(playlistLoader.context, AudioPlayerService.class), playlistLoader.callback, null);
                playlistLoader.browser.connect();
            }
        }
    }
}
