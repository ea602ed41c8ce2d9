/*
 * One instance owns the downloads list, newest first. Every add, start, remove and Wi-Fi event
 * recomputes the overall status and copies finished downloads into completed through updateState.
 * Start requests go through startDownload, which either starts a download at once or holds it and
 * registers the Monitor receiver until a connectivity broadcast reports Wi-Fi. Persister writes
 * the list to a JSON file that DownloadLoadTask reads back. Nothing here is synchronized, and the
 * receiver callback runs on the main thread.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.StrictMode;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the list of downloads, starts, resumes and removes them, holds downloads meant for Wi-Fi
 * until the device is on Wi-Fi, counts new downloads for the menu badge and saves the list to a
 * file.
 */
public class DownloadManager {
    private final Context context;
    /**
     * Kept newest first because addDownload inserts at index 0; addDownload skips a download the
     * list already contains.
     */
    public final List<Download> downloads = new ArrayList<>();
    /**
     * Only visible adds raise the count, and only reset brings it back to 0.
     */
    public final Badge newDownloadsBadge = new Badge();
    /**
     * Finished downloads: updateState adds them and removeDownload takes them out.
     */
    public final Completed completed = new Completed();
    public final Persister persister;
    /**
     * Same object as persister.
     */
    public final Persister storage;
    public final Monitor monitor = new Monitor();
    /**
     * Same object as monitor, so registering through either name affects both.
     */
    public final Monitor scheduler = monitor;
    public boolean started = true;
    /** IN_PROGRESS while any download runs, PAUSED otherwise. */
    public DownloadStatus status = DownloadStatus.PAUSED;
    /** Resumes the downloads that were running when the list was saved. */
    public final DownloadState state = new DownloadState(this);
    /** Plays audio downloads; one media browser for all of them. */
    private PlaylistLoader playlistLoader;

    public DownloadManager(Context context) {
        // Keeps the application context, so receiver registration does not tie the manager to an
        // activity.
        this.context = context.getApplicationContext();
        // Kept in the app's private files directory; DownloadLoadTask reads the same file.
        persister = new Persister(new File(this.context.getFilesDir(), "downloads.json"));
        storage = persister;
    }

    /** Adds the download to the list, as one the user wants; a visible download counts as new for the badge. */
    public final void addDownload(Download download, boolean visible, Object origin) {
        // A download already in the list keeps its position, but it is still answered, shown or
        // hidden, and counted again on the badge when visible.
        if (!downloads.contains(download)) {
            downloads.add(0, download);
        }
        download.answer(true);
        download.setVisible(visible);
        if (visible) {
            newDownloadsBadge.count++;
        }
        // The status and the completed list are recomputed on every add.
        updateState();
    }

    /** Adds the download and starts it. */
    public final void add(Download download, boolean visible, Object origin) {
        addDownload(download, visible, origin);
        // wifiOnly is false, so add always starts the download at once, whatever the network.
        startDownload(download, false);
    }

    /** Starts the download, or holds it for Wi-Fi when asked and not on Wi-Fi. */
    public final void startDownload(Download download, boolean wifiOnly) {
        // A download not yet listed is added as visible, which raises the badge before it starts.
        if (!downloads.contains(download)) {
            addDownload(download, true, null);
        }
        // The download is held only when holding was asked for and the device is not on Wi-Fi now;
        // with wifiOnly true on Wi-Fi, it starts immediately.
        if (wifiOnly && !monitor.isOnWifi()) {
            download.scheduleForWifi();
            // Monitor's registered flag makes repeated calls register only once, so all held
            // downloads share one receiver.
            monitor.start();
        } else {
            download.start();
        }
        updateState();
    }

    /**
     * Runs a page's download request: a forced one starts at once, others ask first in the
     * confirmation sheet; one that is not resumable fetches its file from the start.
     */
    public final void startDownload(DownloadRequest request, boolean visible, Object origin) {
        // Copied before either branch, so the download carries the request's resumable flag in
        // both cases.
        request.download.resumable = request.resumable;
        if (request.forced) {
            add(request.download, visible, origin);
        } else {
            // An unforced request is only posted; nothing is added or started here.
            EventBus.post(new DownloadRequestEvent(request.download));
        }
    }

    public final void startDownload(Download download, Activity activity, boolean wifiOnly) {
        // Follows the same path as startDownload(download, wifiOnly).
        startDownload(download, wifiOnly);
    }

    public final void resumeDownload(Download download, boolean wifiOnly) {
        // Resuming uses the start path, so an unlisted download is added first and Wi-Fi holding
        // applies.
        startDownload(download, wifiOnly);
    }

    /** Stops the download and takes it off the list; its file is kept. */
    public final void removeDownload(Download download) {
        // Paused first, so the download does not go on running after it leaves the list.
        download.pause();
        downloads.remove(download);
        // It must also leave completed, because updateState only ever adds to that list.
        completed.items.remove(download);
        updateState();
    }

    /** Whether the download waits to be started. */
    public final boolean isQueued(Download download) {
        // For example, a download that has started and is paused returns false.
        return downloads.contains(download) && !download.isRunning() && !download.finished
                && (download.isWaitingForWifi() || !download.started);
    }

    /** Plays an audio file or playlist in the app's audio player; opens other files in the app for their type. */
    public final void open(Download download, Context from, boolean newTask) {
        // The kind of file is decided from its file name and MIME type.
        ThemeConfig kind = FeatureFlags.getInstance().resolve(download.getFileName(), download.getMimeType());
        if (kind == ThemeConfig.AUDIO || kind == ThemeConfig.AUDIO_PLAYLIST) {
            // The loader is created on the first audio open and reused after that.
            if (playlistLoader == null) {
                playlistLoader = new PlaylistLoader(context);
            }
            // Audio goes to the in-app player and returns before any intent is built.
            new AudioPlaylistLoader(playlistLoader, new PlaylistRequest(download,
                    Uri.fromFile(download.target.file).toString(), download.getDataDir(), null, download.getSourceTab())).start();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(download.target.file), download.getMimeType());
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // NEW_TASK is needed when starting from a non-activity context such as the application,
        // and it is also added when the caller asks for it.
        if (newTask || !(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The current VM policy is saved and relaxed so that a file URI can be sent, then restored
        // in finally even if startActivity throws.
        StrictMode.VmPolicy policy = StrictMode.getVmPolicy();
        StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
        try {
            // When no handler is found, the method returns without telling the caller.
            from.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app opens this type.
        } finally {
            StrictMode.setVmPolicy(policy);
        }
    }

    private void updateState() {
        // As a side effect, each finished download is added to completed once.
        DownloadStatus now = DownloadStatus.PAUSED;
        for (Download download : downloads) {
            if (download.finished && !completed.items.contains(download)) {
                completed.items.add(download);
            }
            if (download.isRunning()) {
                now = DownloadStatus.IN_PROGRESS;
            }
        }
        status = now;
    }

    /** The number of downloads added since the user last looked. */
    public static final class Badge {
        public int count;

        public void reset() {
            count = 0;
        }
    }

    /** The downloads that have finished. */
    public static final class Completed {
        public final List<Download> items = new ArrayList<>();
    }

    /** Writes the downloads' state to a file. */
    public static final class Persister {
        /**
         * DownloadLoadTask reads this same file.
         */
        final File file;

        Persister(File file) {
            this.file = file;
        }

        public void save(List<Download> list) {
            // The whole list is written every time, with entries in list order, newest first.
            JSONArray array = new JSONArray();
            try {
                for (Download download : list) {
                    JSONObject entry = new JSONObject();
                    entry.put("url", download.getUrl());
                    // A download without a target stores a null file; JSONObject.put with null
                    // removes the key, and the loader then reads the file as null.
                    entry.put("file", download.target != null ? download.target.toString() : null);
                    entry.put("mime", download.getMimeType());
                    // The status is stored by enum name, and DownloadLoadTask matches it by name.
                    entry.put("status", download.getStatus().name());
                    entry.put("bytes", download.getDownloadedBytes());
                    entry.put("total", download.getTotalBytes());
                    array.put(entry);
                }
            } catch (JSONException e) {
                // A JSON error abandons the save and leaves the previous file untouched.
                return;
            }
            // FileOutputStream truncates the file first, so a failed write would leave a partial
            // file; that file is deleted below.
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(array.toString().getBytes("UTF-8"));
            } catch (IOException e) {
                // After a failed write, no file remains, and the next load starts with an empty
                // list.
                file.delete();
            }
        }

        /** Writes the state now; the list is that of the app's download manager. */
        public void flush(boolean now) {
            // Always saves the list of the app's global manager, synchronously, whatever the flag
            // says.
            save(ServiceLocator.getDownloadManager().downloads);
        }
    }

    /** Starts the downloads held for Wi-Fi once the device is on Wi-Fi. */
    public final class Monitor extends BroadcastReceiver {
        /**
         * Tracks registration so start and stop can be called repeatedly; unregistering a receiver
         * that is not registered would throw IllegalArgumentException.
         */
        private boolean registered;

        boolean isOnWifi() {
            // True only when the active network is connected and is Wi-Fi; a missing service or no
            // active network gives false.
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
            return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
        }

        void start() {
            if (!registered) {
                context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
                registered = true;
            }
        }

        public void stop() {
            if (registered) {
                context.unregisterReceiver(this);
                registered = false;
            }
        }

        @Override
        public void onReceive(Context receiverContext, Intent intent) {
            if (isOnWifi()) {
                // Iterates over a copy, so the list can change while downloads start without a
                // ConcurrentModificationException.
                for (Download download : new ArrayList<>(downloads)) {
                    if (download.isWaitingForWifi()) {
                        download.start();
                    }
                }
                // Unregisters after the first broadcast that finds Wi-Fi; broadcasts that arrive
                // while off Wi-Fi leave the receiver registered.
                stop();
                updateState();
            }
        }
    }
}
