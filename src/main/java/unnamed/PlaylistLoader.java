/*
 * Connects through a MediaBrowserCompat whose callback is the Connection. Once connected, it
 * builds a MediaControllerCompat from the browser's session token and sends the PLAY_ALL command.
 * The browser field must be set before the connection completes, because onConnected reads its
 * token. A failed connection or controller is logged as a warning.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.util.Log;

/**
 * Connects to the audio player service and tells it to play the queue; a playlist that cannot be
 * read, or has no playable entry, is logged.
 */
public final class PlaylistLoader {
    final Context context;
    MediaBrowserCompat browser;
    final Connection controller = new Connection();
    /**
     * The same object as controller, typed as the callback the browser needs.
     */
    final MediaBrowserCompat.ConnectionCallback callback = controller;

    public PlaylistLoader(Context context) {
        this.context = context;
    }

    final void onFailed() {
        Log.w("PlaylistLoader", "Cannot play the audio");
    }

    final void onEmpty() {
        Log.w("PlaylistLoader", "The playlist has no playable entry");
    }

    /** Sends commands to the player service once connected. */
    static final class Commands {
        private final MediaControllerCompat mediaController;

        Commands(MediaControllerCompat mediaController) {
            this.mediaController = mediaController;
        }

        final void sendCommand(String command) {
            // Sends the command with no arguments and no result receiver.
            mediaController.sendCommand(command, null, null);
        }
    }

    final class Connection extends MediaBrowserCompat.ConnectionCallback {
        private Commands commands;

        final Commands getController() {
            return commands;
        }

        @Override
        public void onConnected() {
            try {
                // A RemoteException while building the controller is logged as a failure and
                // leaves commands unchanged.
                commands = new Commands(new MediaControllerCompat(context, browser.getSessionToken()));
                commands.sendCommand("PLAY_ALL");
            } catch (RemoteException e) {
                onFailed();
            }
        }

        @Override
        public void onConnectionFailed() {
            // A failed connection logs the same warning as a failed controller.
            onFailed();
        }

        @Override
        public void onConnectionSuspended() {
            // Drops the controller, so getController returns null until the next onConnected.
            commands = null;
        }
    }
}
