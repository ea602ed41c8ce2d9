/*
 * Runs one HTTP request through native code and sends its outcome to a DownloadTask and a
 * DownloadResultListener. start creates the native request, adds user-agent and cookie headers,
 * posts this object on the handler as a timeout and starts the request. handleStatus then takes
 * the final status, stores response cookies and picks a callback, following redirects by calling
 * start again. abort tears down the request in one place: it drops the timeout, releases the
 * native request and zeroes nativeRequest, after which getters return null, -1 or an empty map and
 * setters throw.
 */
package com.opera.android.http;

import android.net.Uri;
import android.os.Handler;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieManager;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.CancellableRequest;
import unnamed.DownloadFailure;
import unnamed.DownloadResultListener;
import unnamed.DownloadTask;
import unnamed.HttpMethod;
import unnamed.IncomingResponse;
import unnamed.OutgoingRequest;
import unnamed.RetainInClass;
import unnamed.ServiceLocator;
import unnamed.StringUtils;

@RetainInClass
public class ObspDownload implements OutgoingRequest, IncomingResponse, CancellableRequest, Runnable {
    private final DownloadTask callbacks;
    private final DownloadResultListener resultListener;
    private final Handler handler;
    private final boolean followRedirects;
    private final String userAgent;

    /**
     * -1 until a status is handled; getStatus reports it.
     */
    private int status = -1;
    /**
     * Post-decremented at each redirect, so ten redirects are followed and the eleventh fails with
     * "Max redirects".
     */
    private int redirectsLeft = 10;
    private String url;
    /**
     * URLs already redirected from, created on the first redirect; a target found here counts as a
     * loop.
     */
    private Set<Uri> visitedUrls;

    /**
     * Handle to the native request; 0 means none was created or abort released it.
     */
    private long nativeRequest;
    /**
     * Kept only to explain the exception thrown by ensureRequestActive.
     */
    private String abortReason;

    private static final Charset UTF8 = Charset.forName("UTF-8");

    public ObspDownload(Handler handler, DownloadTask callbacks,
            String userAgentString, DownloadResultListener resultListener) {
        this.handler = handler;
        userAgent = userAgentString;
        this.callbacks = callbacks;
        this.resultListener = resultListener;
        // Read once, so later changes on the task don't affect this download.
        followRedirects = this.callbacks.shouldFollowRedirects();
    }

    @RetainInClass
    private void handleStatus(int status) {
        this.status = status;

        if (status < 0) {
            abort("Finished with status: " + status);
            resultListener.onFailure(DownloadFailure.REQUEST_FAILED);
            return;
        }

        if (status == 0) {
            abort("Finished with status: " + status);
            resultListener.onFailure(DownloadFailure.NO_RESPONSE);
            return;
        }

        ServiceLocator.getNetworkMonitor().onResponseReceived();

        this.status = status;

        // true means below 500, so a 404 reports true and a 503 false.
        resultListener.onResponse(status < 500);

        try {
            // Response cookies are stored under the current URL; a malformed URL or an IOException
            // from the store is ignored, so the response is still handled.
            CookieManager manager = callbacks.getCookieManager();
            if (manager != null) {
                try {
                    URI uri = new URI(url);
                    try {
                        manager.put(uri, getHeaders());
                    } catch (IOException ignored) {
                    }
                } catch (URISyntaxException ignored) {
                }
            }

            // Handlers run while the native request is still open, so they can read headers and
            // content; abort comes only after they return true. Returning false falls through to
            // handleResponse.
            if (status == 200) {
                if (callbacks.handleOk((IncomingResponse) this)) {
                    abort("Finished with status: " + status);
                    return;
                }
            } else if (status == 202) {
                if (callbacks.handleAccepted(this)) {
                    abort("Finished with status: " + status);
                    return;
                }
            } else if (status == 412) {
                if (callbacks.handlePreconditionFailed(this)) {
                    abort("Finished with status: " + status);
                    return;
                }
            } else if (followRedirects && status >= 300 && status < 400) {
                // A 3xx without a location header falls through to handleResponse.
                String location = nativeGetHeader(nativeRequest, "location");
                if (location != null) {
                    if (visitedUrls == null) {
                        visitedUrls = new HashSet<>();
                    }
                    Uri current = Uri.parse(url);
                    visitedUrls.add(current);
                    Uri next = StringUtils.resolveUrl(url, Uri.parse(location));
                    if (next == null) {
                        finishWithError(true, "Can't make redirect URL: base=" + url
                                + ", url=" + location);
                        return;
                    }
                    if (!visitedUrls.contains(next)) {
                        if (redirectsLeft-- > 0) {
                            // Aborting first releases the old native request and timeout before
                            // start creates new ones.
                            abort("Finished with redirect.");
                            start(next.toString());
                            return;
                        } else {
                            finishWithError(true, "Max redirects");
                            return;
                        }
                    } else {
                        finishWithError(true, "Circular redirect");
                        return;
                    }
                }
            }

            // Retry is offered outside 4xx: a 404 gets false, while a 500 or an unhandled 3xx gets
            // true.
            if (callbacks.handleResponse(this)) {
                abort("Finished with success");
            } else {
                finishWithError(status < 400 || status >= 500, "Bad response");
            }
        } catch (IOException e) {
            finishWithError(true, e.getMessage());
        }
    }

    /**
     * Aborts before onError, so the native request is already released when the task hears of the
     * error.
     */
    private void finishWithError(boolean retry, String message) {
        abort("Finished on error: " + message);
        callbacks.onError(retry, message);
    }

    private void start(String url) {
        this.url = url;

        int requestMethod;
        // Only GET and POST map to a native method, and any other
        // method leaves nativeRequest at 0, which is reported as status -1.
        switch (MethodCaseMap.requestTypeMap[callbacks.method.ordinal()]) {
            case 1:
                requestMethod = 0;
                break;
            case 2:
                requestMethod = 1;
                break;
            default:
                requestMethod = -1;
                break;
        }

        if (requestMethod >= 0) {
            nativeRequest = nativeCreateRequest(requestMethod, url, this);
        }

        // A zero handle is reported at once as status -1, which aborts and reports REQUEST_FAILED.
        if (nativeRequest == 0) {
            handleStatus(-1);
        } else {
            if (userAgent != null) {
                setHeader("user-agent", userAgent);
            }

            CookieManager manager = callbacks.getCookieManager();
            if (manager != null) {
                try {
                    URI uri = new URI(this.url);

                    Map<String, List<String>> headers;
                    try {
                        // Only the first value of each header from the cookie manager is sent; an
                        // IOException there just skips cookies.
                        headers = manager.get(uri, new HashMap<String, List<String>>());
                    } catch (IOException e) {
                        headers = null;
                    }

                    if (headers != null) {
                        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                            setHeader(entry.getKey(), entry.getValue().get(0));
                        }
                    }
                } catch (URISyntaxException ignored) {
                }
            }

            callbacks.onRequestCreated((OutgoingRequest) this);
            // The timeout runs this object's run(); each abort removes it.
            handler.postDelayed(this, callbacks.timeoutSeconds * 1000);
            nativeStart(nativeRequest);
        }
    }

    private void abort(String reason) {
        abortReason = reason;
        // Removing the posted callback stops the timeout from firing after the request has ended.
        handler.removeCallbacks(this);
        if (nativeRequest != 0) {
            nativeAbort(nativeRequest);
            nativeRequest = 0;
        }
    }

    /**
     * Setters need a live native request; after abort they throw with the recorded reason.
     */
    private void ensureRequestActive() {
        if (nativeRequest == 0) {
            String message = abortReason != null
                    ? "The native request is null. The request has been aborted: " + abortReason
                    : "The native request is null.";
            throw new IllegalStateException(message);
        }
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final int getStatus() {
        return status;
    }

    @Override
    public final String getHeader(String name) {
        // Names are lowercased with Locale.US, so locale case rules such as the Turkish dotted i
        // don't change the lookup.
        return nativeRequest == 0
                ? null : nativeGetHeader(nativeRequest, name.toLowerCase(Locale.US));
    }

    @Override
    public final void setHeader(String name, String value) {
        ensureRequestActive();
        nativeSetHeader(nativeRequest, name.toLowerCase(Locale.US), value);
    }

    @Override
    public final void setUploadData(byte[] bytes) {
        ensureRequestActive();
        nativeSetUploadData(nativeRequest, bytes);
    }

    @Override
    public final boolean writeContentTo(OutputStream output) throws IOException {
        // Writes the whole body at once; returns false when there is no native request or no
        // content.
        byte[] bytes = getContent();
        if (bytes == null) {
            return false;
        } else {
            output.write(bytes);
            return true;
        }
    }

    @Override
    public final Map<String, List<String>> getHeaders() {
        // The native array alternates name and value, and repeated names collect their values in
        // order: set-cookie a, set-cookie b gives set-cookie -> [a, b].
        Map<String, List<String>> headers = new HashMap<>();
        if (nativeRequest != 0) {
            String[] data = nativeGetHeaders(nativeRequest);
            if (data != null) {
                for (int i = 0; i < data.length; i += 2) {
                    List<String> list = headers.get(data[i]);
                    if (list == null) {
                        list = new ArrayList<>();
                        headers.put(data[i], list);
                    }
                    list.add(data[i + 1]);
                }
            }
        }
        return headers;
    }

    @Override
    public final void setUploadString(String upload) {
        setUploadData(upload.getBytes(UTF8));
    }

    @Override
    public final String getContentType() {
        return getHeader("content-type");
    }

    @Override
    public final long getContentLength() {
        return nativeRequest != 0 ? nativeGetContentLength(nativeRequest) : -1;
    }

    @Override
    public final InputStream getContentStream() throws IOException {
        final byte[] bytes = getContent();
        return bytes != null ? new ByteArrayInputStream(bytes) : null;
    }

    @Override
    public final byte[] getContent() {
        return nativeRequest != 0 ? nativeGetContent(nativeRequest) : null;
    }

    @Override
    public final void restart() {
        // Starts over from the task's url, not from the last redirect target.
        start(callbacks.url);
    }

    @Override
    public final void cancel() {
        abort("Unspecified reason");
    }

    @Override public void run() {
        // Fires only if no finishing path has aborted the request first.
        abort("Timed out.");
        resultListener.onFailure(DownloadFailure.TIMEOUT);
    }

    private static native long nativeCreateRequest(int method, String url, ObspDownload source);
    private static native void nativeStart(long nativeRequest);
    private static native void nativeAbort(long nativeRequest);
    private static native String[] nativeGetHeaders(long nativeRequest);
    private static native String nativeGetHeader(long nativeRequest, String name);
    private static native void nativeSetHeader(long nativeRequest, String name, String value);
    private static native long nativeGetContentLength(long nativeRequest);
    private static native byte[] nativeGetContent(long nativeRequest);
    private static native void nativeSetUploadData(long nativeRequest, byte[] data);

    /**
     * Maps each HttpMethod, indexed by ordinal, to the case number used in start. Entries left
     * at 0 fall to the default case.
     */
    static final class MethodCaseMap {
        static final int[] requestTypeMap = new int[HttpMethod.values().length];

        static  {
            // Catching NoSuchFieldError lets the table initialize even if one of these HttpMethod
            // constants is absent at runtime.
            try { requestTypeMap[HttpMethod.GET.ordinal()] = 1; } catch (NoSuchFieldError ignored) { }
            try { requestTypeMap[HttpMethod.POST.ordinal()] = 2; } catch (NoSuchFieldError ignored) { }
            try { requestTypeMap[HttpMethod.HEAD.ordinal()] = 3; } catch (NoSuchFieldError ignored) { }
            try { requestTypeMap[HttpMethod.PUT.ordinal()] = 4; } catch (NoSuchFieldError ignored) { }
            try { requestTypeMap[HttpMethod.DELETE.ordinal()] = 5; } catch (NoSuchFieldError ignored) { }
        }
    }
}
