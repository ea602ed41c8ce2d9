/*
 * Several threads share a Download. The main thread calls start, pause and answer, which
 * synchronize on the instance. A "DownloadResolve" thread sends a HEAD request, and a "Download"
 * thread runs runTransfer. The fields those threads write and others read (status,
 * downloadedBytes, partial, refused, finished) are volatile. When the transfer ends, complete
 * waits on the instance monitor until answer(true) arrives. finish then hands the deferred actions
 * and the finished event to the main thread, so listeners never run on the transfer thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One file the user downloads: where it comes from, where it goes, and how far it has got. Before
 * the transfer starts the url is resolved (redirects followed, size and type learned). The
 * transfer runs on its own thread over HTTP into the download's own partial file and resumes from
 * the bytes already saved there when the server allows it; the complete file goes into place once
 * the user wants it ({@link #answer}). When it ends, a {@link DownloadFinishedEvent} is posted.
 */
public class Download {
    /**
     * Shared by all downloads; carries resolve callbacks and finish actions onto the main thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * open sends the first request plus at most 10 redirected ones, 11 in all, before giving up.
     */
    private static final int MAX_REDIRECTS = 10;

    private String url;
    private String pageUrl;
    private String mimeType;
    private String serverMimeType;
    private String resolvedUrl;
    private boolean resolved;
    private boolean resolving;
    /**
     * Stays -1 until a response reports a positive length; hasKnownSize treats both -1 and 0 as
     * unknown.
     */
    private long totalBytes = -1;
    private volatile long downloadedBytes;
    private volatile DownloadStatus status = DownloadStatus.PAUSED;
    private String failureMessage;
    /**
     * startTime is the elapsed-realtime clock at the latest start; activeTime holds the time of
     * earlier runs, added to in pause and fixed in finish.
     */
    private long startTime;
    private long activeTime;
    private boolean visible;
    private boolean waitingForWifi;
    private Thread transfer;
    /**
     * Guarded by its own lock rather than the instance's, so defer can add to it while the
     * transfer thread holds the monitor in complete.
     */
    private final List<Runnable> whenFinished = new ArrayList<>();
    private Tab sourceTab;
    /** The download's own file, which the transfer writes until the user's answer moves it into place. */
    private volatile File partial;
    /** Whether the user wants the file; a complete transfer waits for it. */
    private boolean wanted;
    /** Whether the user refused the download; its partial file goes. */
    private volatile boolean refused;

    public String suggestedName;
    public FilePath target;
    public FilePath file;
    public DownloadSource source;
    public boolean started;
    public volatile boolean finished;
    public boolean notified;
    /**
     * Wall-clock creation time; the finished event carries the milliseconds elapsed since it.
     */
    public Date startDate = new Date();
    public int pauseCount;
    public int resumeCount;
    public int retryCount;
    public int errorCount;
    /** 0 when the size was known from the start, 1 when it was not. */
    public int sizeFlag;
    public boolean hasRedirect;
    public int redirectCount;
    public boolean fromPrivateTab;
    public boolean isBackground;
    /**
     * Both stay -1 until a failure, when finish stores the wall-clock time and the bytes saved at
     * that moment.
     */
    public long failureTime = -1;
    public long failureOffset = -1;
    public DownloadErrorInfo lastError;
    public DownloadResult pendingResult;
    /** Whether a player showing this download must set itself up again. */
    public boolean needsSetup;
    /** Runs once the url is resolved; cleared when the waiting party goes away. */
    public Runnable pendingCallback;
    /** What the page's request sends: header name/value pairs, a POST body and the cookie; null for none. */
    protected String[] headers;
    /**
     * A non-null body makes getMethod report POST, and open writes it only for that method.
     */
    protected byte[] postData;
    protected String cookie;
    /** Whether the download's partial file is continued rather than fetched again from the start. */
    public boolean resumable = true;

    protected Download() {
    }

    public Download(String url, String pageUrl, String mimeType, String suggestedName, FilePath target) {
        this.url = url;
        this.pageUrl = pageUrl;
        this.mimeType = mimeType;
        this.suggestedName = suggestedName;
        setFile(target);
    }

    public String getUrl() {
        return url;
    }

    public String getSourceUrl() {
        return url;
    }

    /** The url after redirects, once resolved; the original url before. */
    public String getResolvedUrl() {
        return resolvedUrl != null ? resolvedUrl : url;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public String getMimeType() {
        return mimeType;
    }

    public boolean hasServerMimeType() {
        return serverMimeType != null;
    }

    public String getServerMimeType() {
        return serverMimeType;
    }

    public String getMethod() {
        return postData != null ? "POST" : "GET";
    }

    public String[] getHeaders() {
        return headers;
    }

    public String getDownloaderType() {
        return "direct";
    }

    public boolean hasFallback() {
        return false;
    }

    public String getFileName() {
        // The constructor sets target, so suggestedName is used only while target is null.
        return target != null ? target.getName() : suggestedName;
    }

    public Tab getSourceTab() {
        return sourceTab;
    }

    /**
     * Both stream and plain video count as VIDEO, text and PDF as DOCUMENT, and ARCHIVE falls
     * through to OTHER.
     */
    public DownloadCategory getCategory() {
        switch (getFileType()) {
            case APP:
                return DownloadCategory.APP;
            case AUDIO:
                return DownloadCategory.AUDIO;
            case VIDEO:
            case VIDEO_STREAM:
                return DownloadCategory.VIDEO;
            case IMAGE:
                return DownloadCategory.IMAGE;
            case TEXT:
            case PDF:
                return DownloadCategory.DOCUMENT;
            default:
                return DownloadCategory.OTHER;
        }
    }

    /** The kind of file, from its type or else from its name's extension. */
    public FileType getFileType() {
        // An explicit type wins; only an empty one falls back to the name. For example, an empty
        // type with the name "clip.MP4" looks up "mp4", gets "video/mp4" and returns VIDEO, while
        // "Application/PDF" is lower-cased and matches PDF.
        String type = mimeType;
        if (TextUtils.isEmpty(type) && getFileName() != null) {
            String extension = MimeTypeMap.getFileExtensionFromUrl(getFileName());
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.US));
        }
        if (type == null) {
            return FileType.OTHER;
        }
        type = type.toLowerCase(Locale.US);
        if (type.equals("application/vnd.android.package-archive")) {
            return FileType.APP;
        } else if (type.equals("application/x-mpegurl") || type.equals("application/vnd.apple.mpegurl")) {
            return FileType.VIDEO_STREAM;
        } else if (type.startsWith("audio/")) {
            return FileType.AUDIO;
        } else if (type.startsWith("video/")) {
            return FileType.VIDEO;
        } else if (type.startsWith("image/")) {
            return FileType.IMAGE;
        } else if (type.equals("application/pdf")) {
            return FileType.PDF;
        } else if (type.startsWith("text/")) {
            return FileType.TEXT;
        } else if (type.equals("application/zip") || type.equals("application/x-rar-compressed")
                || type.equals("application/x-7z-compressed") || type.equals("application/gzip")) {
            return FileType.ARCHIVE;
        }
        return FileType.OTHER;
    }

    public boolean hasKnownSize() {
        return totalBytes > 0;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public long getTotalSize() {
        return totalBytes;
    }

    public long getSize() {
        return totalBytes;
    }

    public long getFileSize() {
        return totalBytes;
    }

    public long getDownloadedBytes() {
        return downloadedBytes;
    }

    /** Milliseconds spent transferring so far. */
    public long getDuration() {
        // The running stretch counts only while IN_PROGRESS: 5000 ms banked plus 2000 ms since the
        // last start gives 7000.
        return activeTime + (isRunning() ? SystemClock.elapsedRealtime() - startTime : 0);
    }

    public long getDurationSeconds() {
        // Integer division truncates, so 7999 ms reports 7.
        return getDuration() / 1000;
    }

    public int getResumeCount() {
        return resumeCount;
    }

    public DownloadStatus getState() {
        return status;
    }

    public DownloadStatus getStatus() {
        return status;
    }

    public String getFailureMessage() {
        return failureMessage;
    }

    public String getFailureReason() {
        return failureMessage;
    }

    public DownloadError getError() {
        return lastError != null ? lastError.error : null;
    }

    public boolean isRunning() {
        return status == DownloadStatus.IN_PROGRESS;
    }

    public boolean isInProgress() {
        // True for PAUSED and IN_PROGRESS alike, until finish marks it finished or the status
        // becomes FAILED.
        return !finished && status != DownloadStatus.FAILED;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isWaitingForWifi() {
        return waitingForWifi;
    }

    /** Marks the download failed, as when its player gives up on it. */
    public void setFailed(boolean failed) {
        // Passing false leaves the status as it is; it never clears a failure.
        if (failed) {
            status = DownloadStatus.FAILED;
        }
    }

    public void setFile(FilePath path) {
        target = path;
        // After this, target and file always name the same path.
        file = path;
    }

    /** The file that holds the bytes saved so far: the partial file until the file is in place. */
    public FilePath getSavedFile() {
        File saved = partial;
        // Wraps the partial file in a new FilePath on each call; once complete has moved it and
        // cleared partial, the target is returned.
        return saved != null ? new FilePath(saved) : target;
    }

    public void setDirectory(FilePath directory) {
        // Keeps the current file name and moves only the folder.
        setFile(FilePath.resolve(directory, getFileName()));
    }

    public void updateProgress(long bytes) {
        downloadedBytes = bytes;
    }

    /** Saves the state of all downloads. */
    public void save() {
        DownloadManager manager = ServiceLocator.getDownloadManager();
        // Persists the manager's whole list, not only this download.
        manager.persister.save(manager.downloads);
    }

    /** Holds the download until the device is on Wi-Fi. */
    public void scheduleForWifi() {
        waitingForWifi = true;
        // start clears the flag again.
        status = DownloadStatus.PAUSED;
    }

    /** Whether the whole file has been downloaded. */
    public boolean isLoaded() {
        return status == DownloadStatus.COMPLETED;
    }

    public boolean isPaused() {
        return status == DownloadStatus.PAUSED;
    }

    /** Pauses the transfer, or with false starts it again. */
    public void setReady(boolean paused) {
        // The flag is inverted: true pauses and false starts.
        if (paused) {
            pause();
        } else {
            start();
        }
    }

    /** Starts the transfer, or with false pauses it. */
    public void requestLoad(boolean load) {
        // requestLoad(true) calls setReady(false), which calls start.
        setReady(!load);
    }

    public String getTitle() {
        return getFileName();
    }

    /** The folder the file is saved in. */
    public File getDataDir() {
        // Needs target to be set.
        return target.file.getParentFile();
    }

    /** The downloaded file as text. */
    public String getContent() throws IOException {
        return StreamUtils.readFully(new FileInputStream(target.file));
    }

    /** Runs the action when the download has finished; false when it is not in progress. */
    public boolean defer(Runnable action) {
        // Actions run only when finish posts them, which happens on completion and on failure
        // alike, in the order they were added.
        if (!isInProgress()) {
            return false;
        }
        synchronized (whenFinished) {
            whenFinished.add(action);
        }
        return true;
    }

    /**
     * Resolves the url in the background and then runs the task; false when the url is resolved
     * already, so the caller runs the task itself.
     */
    public boolean runWhenResolved(Runnable task) {
        // resolved is set only on the main thread once resolve has finished. A second call while a
        // resolve is running replaces pendingCallback, so only the latest task runs.
        if (resolved) {
            return false;
        }
        pendingCallback = task;
        if (!resolving) {
            resolving = true;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    resolve();
                }
            }, "DownloadResolve").start();
        }
        return true;
    }

    private void resolve() {
        HttpURLConnection connection = null;
        try {
            // A HEAD request with no range follows redirects, updating resolvedUrl, and
            // readResponseInfo records the type and size.
            connection = open(getResolvedUrl(), "HEAD", 0);
            readResponseInfo(connection);
        } catch (IOException e) {
            // Left unresolved details are learned when the transfer starts.
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        // Posted even when the request failed, so resolved becomes true and the waiting task runs
        // either way.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                resolving = false;
                resolved = true;
                Runnable callback = pendingCallback;
                pendingCallback = null;
                if (callback != null) {
                    callback.run();
                }
            }
        });
    }

    /** Starts or resumes the transfer; a running download is left as it is. */
    public synchronized void start() {
        // A finished download is never restarted, and a running one is not started twice.
        if (isRunning() || finished) {
            return;
        }
        // Every start after the first counts as a resume.
        if (started) {
            resumeCount++;
        }
        started = true;
        waitingForWifi = false;
        status = DownloadStatus.IN_PROGRESS;
        startTime = SystemClock.elapsedRealtime();
        try {
            // If the transfer thread can't be created, the download fails at once and no thread
            // starts.
            transfer = createTransfer();
        } catch (IOException e) {
            finish(DownloadStatus.FAILED, e.getMessage());
            return;
        }
        transfer.start();
    }

    /** The thread that moves the data; by default the file is fetched from its address. */
    protected Thread createTransfer() throws IOException {
        // Subclasses can override this to move the data another way; the default thread runs
        // runTransfer.
        return new Thread(new Runnable() {
            @Override
            public void run() {
                runTransfer();
            }
        }, "Download");
    }

    /** Ends the transfer that a {@link DownloadThread} ran; a null error means it completed. */
    void onTransferEnded(DownloadException error) {
        try {
            // Only a clean end while still IN_PROGRESS goes on to complete, which may block here
            // until the user answers.
            if (error == null && status == DownloadStatus.IN_PROGRESS) {
                complete();
            }
        } catch (IOException e) {
            // A failed move into place is turned into an UNKNOWN error so that the check below
            // marks the download failed.
            error = new DownloadException(DownloadFailureCause.UNKNOWN, e.getMessage());
        } catch (InterruptedException e) {
            // Paused, or refused, while waiting for the answer.
        } finally {
            // A refusal removes the partial file whether the transfer completed, failed or was
            // interrupted.
            if (refused && partial != null) {
                partial.delete();
            }
        }
        // Failure is recorded only while still IN_PROGRESS, so a transfer stopped by pause, which
        // already set PAUSED, is not marked failed.
        if (status == DownloadStatus.IN_PROGRESS && error != null) {
            finish(DownloadStatus.FAILED, error.getMessage());
        }
    }

    /**
     * Runs the transfer on the calling thread, then tells the listener how far it got and how it
     * ended: no error when it completed, INTERRUPTED when it stopped short, else the failure.
     */
    public void execute(DownloadListener2 listener) {
        // Mirrors start's checks, but runs on the caller's thread and doesn't count a resume or
        // clear the Wi-Fi wait.
        synchronized (this) {
            if (isRunning() || finished) {
                return;
            }
            started = true;
            status = DownloadStatus.IN_PROGRESS;
            startTime = SystemClock.elapsedRealtime();
        }
        runTransfer();
        listener.onProgress(downloadedBytes);
        // COMPLETED gives no cause, FAILED gives UNKNOWN, and anything else, such as PAUSED after
        // an interrupt, gives INTERRUPTED.
        DownloadFailureCause cause = status == DownloadStatus.COMPLETED ? null
                : status == DownloadStatus.FAILED ? DownloadFailureCause.UNKNOWN : DownloadFailureCause.INTERRUPTED;
        listener.onFinished(DownloadError.of(cause, failureMessage));
    }

    /** Stops the transfer; the bytes saved so far are kept for a later start. */
    public synchronized void pause() {
        if (isRunning()) {
            pauseCount++;
            status = DownloadStatus.PAUSED;
            // Banks the time since the last start before the thread stops.
            activeTime += SystemClock.elapsedRealtime() - startTime;
            if (transfer != null) {
                // runTransfer checks the interrupt flag after each read, and complete's wait
                // throws InterruptedException, so either way the thread ends without finishing the
                // download.
                transfer.interrupt();
            }
        }
    }

    /**
     * The user's answer: a wanted download's file goes into place once complete, replacing a file
     * of that name; a refused one stops and its partial file goes.
     */
    public synchronized void answer(boolean want) {
        wanted = want;
        refused = !want;
        // answer holds the monitor, so notifyAll wakes a complete() waiting on this instance,
        // which then rechecks wanted.
        notifyAll();
        if (!want) {
            // pause interrupts a waiting or running transfer; the transfer thread's own cleanup
            // also deletes the file once it sees refused.
            pause();
            if (partial != null) {
                partial.delete();
            }
        }
    }

    private void runTransfer() {
        HttpURLConnection connection = null;
        File out = partial;
        try {
            // With 4096 bytes already in the partial file, the request asks for "bytes=4096-";
            // with resumable off, or no partial file yet, the offset is 0 and the whole file is
            // fetched.
            long offset = resumable && out != null ? out.length() : 0;
            connection = open(getResolvedUrl(), getMethod(), offset);
            int code = connection.getResponseCode();
            // Redirects were already followed in open, so any code other than 200 or 206 fails
            // with "HTTP " and the code.
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                throw new IOException("HTTP " + code);
            }
            // Only a 206 continues the file. A 200 means the server sent everything, so the file
            // is rewritten from byte 0.
            boolean append = code == HttpURLConnection.HTTP_PARTIAL;
            readResponseInfo(connection);
            // On a 206 the length covers only the remaining bytes: 6000 remaining plus the 4096
            // offset gives a total of 10096.
            if (append && totalBytes > 0) {
                totalBytes += offset;
            }
            long done = append ? offset : 0;
            // Creates the partial file on the first run; without append, FileOutputStream
            // truncates it.
            out = partialFile();
            try (InputStream in = connection.getInputStream();
                    OutputStream stream = new FileOutputStream(out, append)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (Thread.currentThread().isInterrupted()) {
                        // The chunk just read is dropped unwritten, so the file's length still
                        // equals the bytes saved and a later start resumes from there.
                        return;
                    }
                    stream.write(buffer, 0, read);
                    done += read;
                    updateProgress(done);
                }
            }
            // Can block this thread until the user's answer arrives.
            complete();
        } catch (IOException e) {
            // An error from a connection broken by pause is ignored, because pause set PAUSED
            // first.
            if (status == DownloadStatus.IN_PROGRESS) {
                finish(DownloadStatus.FAILED, e.getMessage());
            }
        } catch (InterruptedException e) {
            // Paused, or refused, while waiting for the answer.
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            if (refused && out != null) {
                out.delete();
            }
        }
    }

    /** The download's own partial file, made beside the target the first time it is needed. */
    protected final synchronized File partialFile() throws IOException {
        // Synchronized so that only one partial file is made; the folder is created first, and
        // createTempFile picks a unique "download…part" name in the target's folder.
        if (partial == null) {
            target.file.getParentFile().mkdirs();
            partial = File.createTempFile("download", ".part", target.file.getParentFile());
        }
        return partial;
    }

    /** Once the user wants the download, its complete partial file goes into place. */
    private void complete() throws IOException, InterruptedException {
        synchronized (this) {
            // The loop rechecks after every wake-up, so only answer(true) lets it pass; an
            // interrupt from pause throws out of the wait.
            while (!wanted) {
                wait();
            }
        }
        // A file already at the target is overwritten; clearing partial afterwards makes
        // getSavedFile report the target.
        Files.move(partial.toPath(), target.file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        partial = null;
        finish(DownloadStatus.COMPLETED, null);
    }

    private HttpURLConnection open(String address, String method, long offset) throws IOException {
        String location = address;
        for (int i = 0; i <= MAX_REDIRECTS; i++) {
            URL current = new URL(location);
            // The host is compared with the first address, so the page's headers and cookie are
            // sent only while redirects stay on that host; Range and Referer are sent on every
            // hop.
            boolean sameHost = current.getHost().equalsIgnoreCase(new URL(address).getHost());
            HttpURLConnection connection = (HttpURLConnection) current.openConnection();
            connection.setInstanceFollowRedirects(false);
            connection.setRequestMethod(method);
            if (offset > 0) {
                connection.setRequestProperty("Range", "bytes=" + offset + "-");
            }
            if (pageUrl != null) {
                connection.setRequestProperty("Referer", pageUrl);
            }
            // Headers are read in name/value pairs, and an unpaired last name is skipped: ["A",
            // "1", "B"] sends only A.
            for (int h = 0; sameHost && headers != null && h + 1 < headers.length; h += 2) {
                connection.setRequestProperty(headers[h], headers[h + 1]);
            }
            if (sameHost && cookie != null) {
                connection.setRequestProperty("Cookie", cookie);
            }
            // The body is written again on each hop as long as the method is POST.
            if (postData != null && method.equals("POST")) {
                connection.setDoOutput(true);
                try (OutputStream body = connection.getOutputStream()) {
                    body.write(postData);
                }
            }
            int code = connection.getResponseCode();
            // Non-redirect codes, and redirects without a Location header, are returned for the
            // caller to judge.
            if (code < 300 || code >= 400 || connection.getHeaderField("Location") == null) {
                return connection;
            }
            location = new URL(new URL(location), connection.getHeaderField("Location")).toString();
            connection.disconnect();
            hasRedirect = true;
            redirectCount++;
            // Keeps the latest hop, so later requests start from the redirected address.
            resolvedUrl = location;
        }
        // Reached only after 11 responses that were all redirects.
        throw new IOException("Too many redirects");
    }

    private void readResponseInfo(HttpURLConnection connection) {
        String type = connection.getContentType();
        if (type != null) {
            int semicolon = type.indexOf(';');
            // Parameters are cut off: "application/pdf; charset=x" becomes "application/pdf". The
            // server's type fills mimeType only when none was given.
            serverMimeType = (semicolon >= 0 ? type.substring(0, semicolon) : type).trim();
            if (TextUtils.isEmpty(mimeType)) {
                mimeType = serverMimeType;
            }
        }
        long length = connection.getContentLength();
        // getContentLength reports -1 when the length is unknown; totalBytes then keeps its old
        // value and sizeFlag records the unknown size.
        if (length > 0) {
            totalBytes = length;
        } else {
            sizeFlag = 1;
        }
    }

    private void finish(final DownloadStatus result, String message) {
        // Measured while the status may still be IN_PROGRESS, so the running stretch is included
        // before activeTime is frozen.
        final long elapsed = getDuration();
        synchronized (this) {
            activeTime = elapsed;
            status = result;
        }
        // Only completion sets finished. A failure leaves it false, so start can try again, and
        // records the message, wall-clock time and bytes saved.
        if (result == DownloadStatus.COMPLETED) {
            finished = true;
            pendingResult = new DownloadResult(this, target.file);
        } else {
            errorCount++;
            failureMessage = message;
            failureTime = System.currentTimeMillis();
            failureOffset = downloadedBytes;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The list is copied and cleared under its lock, so an action added while these
                // run waits for a later finish.
                List<Runnable> actions;
                synchronized (whenFinished) {
                    actions = new ArrayList<>(whenFinished);
                    whenFinished.clear();
                }
                for (Runnable action : actions) {
                    action.run();
                }
                // The last value is wall-clock milliseconds since the download was created, unlike
                // elapsed, which counts only transfer time.
                EventBus.post(new DownloadFinishedEvent(Download.this, result, elapsed,
                        System.currentTimeMillis() - startDate.getTime()));
            }
        });
    }
}
