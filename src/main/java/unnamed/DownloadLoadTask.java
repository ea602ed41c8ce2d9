/*
 * The background half parses the saved JSON file into Download objects and marks each by its saved
 * status. The UI-thread half adds them to the manager and queues the ones that were in progress on
 * its state. The manager's list is changed only in onPostExecute, on the main thread.
 */
package unnamed;

import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the download list that the download manager saved, in the background, and puts the
 * downloads back in the manager. Those that were running are resumed by its {@link DownloadState}.
 */
final class DownloadLoadTask extends AsyncTask<Void, Void, List<Download>> {
    /**
     * Filled in the background and read in onPostExecute; AsyncTask orders these two, so no
     * locking is used.
     */
    private final List<Download> running = new ArrayList<>();

    private DownloadLoadTask() {
    }

    /**
     * The byte argument only selects this constructor.
     */
    DownloadLoadTask(byte unused) {
        this();
    }

    @Override
    protected final List<Download> doInBackground(Void... params) {
        List<Download> list = new ArrayList<>();
        File file = ServiceLocator.getDownloadManager().persister.file;
        // With no saved file, the task returns an empty list without reading anything.
        if (!file.exists()) {
            return list;
        }
        try {
            // The whole file is read into one string and parsed as a JSON array of the entries
            // that Persister.save writes.
            JSONArray array = new JSONArray(StreamUtils.readFully(new FileInputStream(file)));
            for (int i = 0; i < array.length(); i++) {
                JSONObject entry = array.getJSONObject(i);
                // "file" and "mime" are optional, but "url" is required: an entry without it
                // throws JSONException, which ends the loop.
                String path = entry.optString("file", null);
                Download download = new Download(entry.getString("url"), null, entry.optString("mime", null), null,
                        path != null ? new FilePath(new File(path)) : null);
                // Every restored download counts as started, so isQueued treats it as waiting only
                // when it is held for Wi-Fi.
                download.started = true;
                String status = entry.optString("status");
                // Statuses are matched by enum name; PAUSED or an unknown string leaves only the
                // started flag set.
                if (DownloadStatus.COMPLETED.name().equals(status)) {
                    download.finished = true;
                } else if (DownloadStatus.FAILED.name().equals(status)) {
                    download.setFailed(true);
                } else if (DownloadStatus.IN_PROGRESS.name().equals(status)) {
                    running.add(download);
                }
                list.add(download);
            }
        } catch (IOException | JSONException e) {
            // An unreadable list starts empty.
        }
        // After a parse error, the list keeps the entries read before the error.
        return list;
    }

    @Override
    protected final void onPostExecute(List<Download> list) {
        DownloadManager manager = ServiceLocator.getDownloadManager();
        // Entries are added last to first because addDownload inserts at index 0, so the manager
        // ends up in file order. Passing visible as false keeps the badge unchanged.
        for (int i = list.size() - 1; i >= 0; i--) {
            manager.addDownload(list.get(i), false, null);
        }
        // Runs after every add, so interrupted only holds downloads that are already in the list.
        manager.state.interrupted.addAll(running);
    }
}
