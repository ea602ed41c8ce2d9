// Stands in for the native engine behind ObspDownloadThread.ObspInputStream: the download is
// fetched with plain java.net on a background thread, and nativeRead hands out what has arrived.
// Once started, the stream is run on the main thread, as the native side does.
// Installed by robolectric.properties.
package com.opera.android.browser.obml;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(ObspDownloadThread.ObspInputStream.class)
public class ShadowObspInputStream {
    @RealObject
    private ObspDownloadThread.ObspInputStream stream;

    private static final class Transfer {
        final ByteArrayOutputStream data = new ByteArrayOutputStream();
        int readPos;
        boolean done;
        int errorStatus;
        volatile boolean cancelled;
    }

    private static final AtomicLong nextId = new AtomicLong(1);
    private static final Map<Long, Transfer> transfers = new ConcurrentHashMap<>();

    @Implementation
    protected long startDownload(String name, String query, long startOffset, long endOffset, int downloaderId) {
        final String url = query == null || query.isEmpty() ? name : name + (name.contains("?") ? "&" : "?") + query;
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) return 0;
        final long id = nextId.getAndIncrement();
        final Transfer transfer = new Transfer();
        transfers.put(id, transfer);
        final String range = startOffset > 0 || endOffset > 0
                ? "bytes=" + startOffset + "-" + (endOffset > 0 ? String.valueOf(endOffset) : "") : null;
        new Thread(() -> fetch(url, range, transfer), "ObspInputStream").start();
        // The native side runs the stream once its download has started, so that reads go on.
        new Handler(Looper.getMainLooper()).post(stream);
        return id;
    }

    private static void fetch(String url, String range, Transfer transfer) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (range != null) connection.setRequestProperty("range", range);
            int status = connection.getResponseCode();
            if (status >= 400) {
                synchronized (transfer) {
                    transfer.errorStatus = status;
                }
                return;
            }
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                int n;
                while (!transfer.cancelled && (n = in.read(buffer)) > 0) {
                    synchronized (transfer) {
                        transfer.data.write(buffer, 0, n);
                        transfer.notifyAll();
                    }
                }
            }
        } catch (IOException e) {
            synchronized (transfer) {
                if (transfer.errorStatus == 0) transfer.errorStatus = 500;
            }
        } finally {
            synchronized (transfer) {
                transfer.done = true;
                transfer.notifyAll();
            }
            if (connection != null) connection.disconnect();
        }
    }

    /**
     * The bytes copied, waiting until some have arrived; -1 at the end; past length, an HTTP error
     * status as length + 1 + status.
     */
    @Implementation
    protected static int nativeRead(long id, byte[] buffer, int offset, int length) {
        Transfer transfer = transfers.get(id);
        if (transfer == null) return -1;
        synchronized (transfer) {
            while (transfer.errorStatus == 0 && !transfer.done && transfer.data.size() <= transfer.readPos) {
                try {
                    transfer.wait(100);
                } catch (InterruptedException e) {
                    return 0;
                }
            }
            if (transfer.errorStatus != 0) return length + 1 + transfer.errorStatus;
            byte[] all = transfer.data.toByteArray();
            int available = all.length - transfer.readPos;
            if (available <= 0) {
                transfers.remove(id);
                return -1;
            }
            int n = Math.min(available, length);
            System.arraycopy(all, transfer.readPos, buffer, offset, n);
            transfer.readPos += n;
            return n;
        }
    }

    @Implementation
    protected static void cancelDownload(long id) {
        Transfer transfer = transfers.remove(id);
        if (transfer != null) transfer.cancelled = true;
    }
}
