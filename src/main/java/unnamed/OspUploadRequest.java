/*
 * The record bytes become an octet-stream body and the linked flag an x-account-linked header. A
 * caller waits on done and only then reads responseCode, since the response listener given to the
 * superclass does nothing.
 */
package unnamed;

import android.content.SharedPreferences;

import java.io.IOException;
import java.net.CookieManager;
import java.util.concurrent.CountDownLatch;

/**
 * Uploads one serialized statistics record to the statistics server, set under
 * "osp_server_host" in the upload preferences. done opens once it has finished; responseCode is
 * then -5 when the server took it, else the server's code, or -1 when no response came.
 */
final class OspUploadRequest extends JsonHttpRequest {
    /**
     * One cookie store shared by every upload request in the process.
     */
    private static final CookieManager COOKIES = new CookieManager();

    final CountDownLatch done = new CountDownLatch(1);
    /**
     * Volatile because it is written on the request's thread and read by the thread that waited on
     * done.
     */
    volatile int responseCode = -1;
    private final boolean accountLinked;
    private final byte[] body;

    OspUploadRequest(String name, boolean accountLinked, byte[] body) {
        super(COOKIES, uploadUrl(name), response -> {
        }, RequestMethod.POST);
        this.accountLinked = accountLinked;
        this.body = body;
    }

    private static String uploadUrl(String name) {
        SharedPreferences prefs = ServiceLocator.getSharedPreferences(PrefFiles.OSP_UPLOAD);
        // Without a stored host, a built-in default is used. The record name becomes the last path
        // segment.
        return prefs.getString("osp_server_host", "https://osp.example") + "/upload/" + name;
    }

    @Override
    protected final void configureRequest(HttpRequestBuilder httpBuilder) {
        super.configureRequest(httpBuilder);
        httpBuilder.setHeader("content-type", "application/octet-stream");
        httpBuilder.setHeader("x-account-linked", String.valueOf(accountLinked));
        httpBuilder.setBody(body);
    }

    @Override
    protected final boolean onResponse(HttpResponse transaction) throws IOException {
        int status = transaction.getStatusCode();
        // Any 2xx maps to -5: 204 gives -5, while 404 stays 404.
        responseCode = status >= 200 && status < 300 ? -5 : status;
        return super.onResponse(transaction);
    }

    @Override
    protected final void onFinished(boolean isSuccess, String response) {
        super.onFinished(isSuccess, response);
        // Counted down only after the superclass finishes, so a waiter always sees responseCode
        // already set.
        done.countDown();
    }
}
