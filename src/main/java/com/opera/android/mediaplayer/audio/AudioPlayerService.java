/*
 * Runs one MediaPlayer at a time over the shared MediaQueue, with index holding the position being
 * played, or -1 for none. Session callbacks and the player's own completion and error callbacks
 * all go through playItem. playItem releases the old player, publishes the item's metadata and
 * starts asynchronous preparation, and onPrepared then starts playback. Every state change is
 * published with the full set of transport actions. Only this app's own package may browse, and it
 * sees the queue items as playable children of the root.
 */
package com.opera.android.mediaplayer.audio;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaBrowserServiceCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.MediaQueue;
import unnamed.PlaylistRequest;

/**
 * Plays the items of the {@link MediaQueue} one after another. Browsers see the queue as the
 * children of the root; the "PLAY_ALL" command plays it from the start.
 */
public class AudioPlayerService extends MediaBrowserServiceCompat
        implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    private static final String ROOT = "root";

    private MediaSessionCompat session;
    private MediaPlayer player;
    /**
     * -1 means none: once the queue has run out, onPlay restarts at item 0, and skipping to next
     * from -1 also plays item 0.
     */
    private int index = -1;

    @Override
    public void onCreate() {
        super.onCreate();
        session = new MediaSessionCompat(this, "AudioPlayerService");
        session.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public void onCommand(String command, Bundle extras, ResultReceiver cb) {
                if ("PLAY_ALL".equals(command)) {
                    playItem(0);
                }
            }

            @Override
            public void onPlay() {
                if (player != null) {
                    player.start();
                    setState(PlaybackStateCompat.STATE_PLAYING);
                } else {
                    // With no player, e.g. after onStop, the current item is prepared again from
                    // its start rather than resumed.
                    playItem(Math.max(index, 0));
                }
            }

            @Override
            public void onPause() {
                if (player != null && player.isPlaying()) {
                    player.pause();
                    setState(PlaybackStateCompat.STATE_PAUSED);
                }
            }

            @Override
            public void onSkipToNext() {
                playItem(index + 1);
            }

            @Override
            public void onSkipToPrevious() {
                // Skipping back never goes below item 0, while skipping forward past the last item
                // stops playback inside playItem.
                playItem(Math.max(index - 1, 0));
            }

            @Override
            public void onStop() {
                stopPlayer();
                setState(PlaybackStateCompat.STATE_STOPPED);
            }
        });
        session.setActive(true);
        setSessionToken(session.getSessionToken());
    }

    @Override
    public void onDestroy() {
        stopPlayer();
        session.release();
        super.onDestroy();
    }

    @Override
    public BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
        // Any other package gets null, which refuses its connection.
        return getPackageName().equals(clientPackageName) ? new BrowserRoot(ROOT, null) : null;
    }

    @Override
    public void onLoadChildren(String parentId, Result<List<MediaBrowserCompat.MediaItem>> result) {
        List<MediaBrowserCompat.MediaItem> children = new ArrayList<>();
        if (ROOT.equals(parentId)) {
            MediaQueue queue = MediaQueue.getInstance();
            for (String id : queue.items) {
                // Each queued id's metadata supplies the item description, and the children keep
                // the order of queue.items.
                children.add(new MediaBrowserCompat.MediaItem(queue.metadata.get(id).getDescription(),
                        MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
            }
        }
        // Any other parent id gets an empty list.
        result.sendResult(children);
    }

    /** Plays the queue's item at the position; past the end, playback stops. */
    void playItem(int position) {
        // The old player is always released first, even when the position then turns out to be out
        // of range.
        stopPlayer();
        MediaQueue queue = MediaQueue.getInstance();
        if (position < 0 || position >= queue.items.size()) {
            index = -1;
            // Out of range, e.g. position 3 in a queue of 3 items, clears index and reports the
            // stopped state.
            setState(PlaybackStateCompat.STATE_STOPPED);
            return;
        }
        index = position;
        String id = queue.items.get(position);
        PlaylistRequest request = queue.requests.get(id);
        MediaMetadataCompat metadata = queue.metadata.get(id);
        session.setMetadata(metadata);
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        try {
            player.setDataSource(request.url);
            // Preparation runs in the background; onPrepared then starts playback, or onError
            // moves on to the next item.
            player.prepareAsync();
            setState(PlaybackStateCompat.STATE_BUFFERING);
        } catch (IOException | RuntimeException e) {
            // An item whose source cannot be set is skipped: each failure recurses to the next
            // position until one prepares or the queue ends.
            playItem(position + 1);
        }
    }

    private void stopPlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private void setState(int state) {
        session.setPlaybackState(new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE
                        | PlaybackStateCompat.ACTION_STOP | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                        | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)
                .setState(state, player != null ? player.getCurrentPosition() : 0, 1f)
                .build());
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
        setState(PlaybackStateCompat.STATE_PLAYING);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // A finished item leads to the next one; after the last item, playItem reports the stopped
        // state.
        playItem(index + 1);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        playItem(index + 1);
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion and advance a second time.
        return true;
    }
}
