// Stands in for the native engine behind ObspDownload: each request is fetched with plain
// java.net on a background thread, and its status is handed back on the main thread the way the
// native side calls handleStatus. Redirects are left to the Java side. Installed by
// robolectric.properties.
package com.opera.android.http;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ObspDownload.class)
public class ShadowObspDownload {
    private static final class Request {
        final int method;
        final String url;
        final ObspDownload source;
        final Map<String, String> requestHeaders = new LinkedHashMap<>();
        byte[] upload;
        volatile boolean aborted;
        final List<String> responseHeaders = new ArrayList<>();
        byte[] content;

        Request(int method, String url, ObspDownload source) {
            this.method = method;
            this.url = url;
            this.source = source;
        }
    }

    private static final AtomicLong nextId = new AtomicLong(1);
    private static final Map<Long, Request> requests = new ConcurrentHashMap<>();

    @Implementation
    protected static long nativeCreateRequest(int method, String url, ObspDownload source) {
        if (!url.startsWith("http://") && !url.startsWith("https://")) return 0;
        long id = nextId.getAndIncrement();
        requests.put(id, new Request(method, url, source));
        return id;
    }

    @Implementation
    protected static void nativeStart(long id) {
        final Request request = requests.get(id);
        if (request == null) return;
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            final int status = fetch(request);
            main.post(() -> {
                if (!request.aborted) deliver(request.source, status);
            });
        }, "ObspDownload").start();
    }

    /** Returns the HTTP status, or -1 where no response came. */
    private static int fetch(Request request) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.url).openConnection();
            connection.setInstanceFollowRedirects(false);
            connection.setRequestMethod(request.method == 1 ? "POST" : "GET");
            for (Map.Entry<String, String> header : request.requestHeaders.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (request.method == 1 && request.upload != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(request.upload);
                }
            }
            int status = connection.getResponseCode();
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if (header.getKey() == null) continue;
                for (String value : header.getValue()) {
                    request.responseHeaders.add(header.getKey().toLowerCase(Locale.US));
                    request.responseHeaders.add(value);
                }
            }
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            request.content = in == null ? new byte[0] : readAll(in);
            return status;
        } catch (IOException e) {
            return -1;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) > 0) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }

    private static void deliver(ObspDownload source, int status) {
        try {
            Method handleStatus = ObspDownload.class.getDeclaredMethod("handleStatus", int.class);
            handleStatus.setAccessible(true);
            handleStatus.invoke(source, status);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Implementation
    protected static void nativeAbort(long id) {
        Request request = requests.remove(id);
        if (request != null) request.aborted = true;
    }

    @Implementation
    protected static String[] nativeGetHeaders(long id) {
        Request request = requests.get(id);
        return request == null ? null : request.responseHeaders.toArray(new String[0]);
    }

    @Implementation
    protected static String nativeGetHeader(long id, String name) {
        Request request = requests.get(id);
        if (request == null) return null;
        for (int i = 0; i < request.responseHeaders.size(); i += 2) {
            if (request.responseHeaders.get(i).equals(name)) return request.responseHeaders.get(i + 1);
        }
        return null;
    }

    @Implementation
    protected static void nativeSetHeader(long id, String name, String value) {
        Request request = requests.get(id);
        if (request != null) request.requestHeaders.put(name, value);
    }

    @Implementation
    protected static long nativeGetContentLength(long id) {
        Request request = requests.get(id);
        return request == null || request.content == null ? -1 : request.content.length;
    }

    @Implementation
    protected static byte[] nativeGetContent(long id) {
        Request request = requests.get(id);
        return request == null ? null : request.content;
    }

    @Implementation
    protected static void nativeSetUploadData(long id, byte[] data) {
        Request request = requests.get(id);
        if (request != null) request.upload = data;
    }
}
