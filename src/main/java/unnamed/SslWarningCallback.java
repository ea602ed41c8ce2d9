/*
 * Answers a certificate warning for one SslError. Cancel only cancels the handler. Proceed first
 * adds the error's X509 certificate to the set that CertificateTrustStore keeps for the host of
 * the error URL, and then lets the load proceed.
 */
package unnamed;

import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;

import java.security.cert.X509Certificate;
import java.util.HashSet;
import java.util.Set;

final class SslWarningCallback implements SecurityWarningCallback {
    final WebviewBrowserClient owner;
    final SslError error;
    final SslErrorHandler handler;


    SslWarningCallback(WebviewBrowserClient owner, SslError error, SslErrorHandler handler) {
        this.owner = owner;
        this.error = error;
        this.handler = handler;
    }


    @Override
    public final void proceed() {
        CertificateTrustStore trustStore =
                CertificateTrustStore.getInstance();
        String url = error.getUrl();
        SslCertificate certificate = error.getCertificate();
        ThreadChecker.checkOnUiThread();
        // The certificate is read through reflection from a field of SslCertificate; when this
        // yields null, or the URL has no host, nothing is recorded but the handler still proceeds.
        X509Certificate cert = (X509Certificate) ReflectionUtils.getFieldValue(
                certificate, "mX509Certificate");
        if (cert != null) {
            String host = TimeUtils.getHost(StringUtils.parseUrl(url));
            if (!TextUtils.isEmpty(host)) {
                // The per-host map is shared, so the lookup, the creation of a missing set and the
                // add all happen under the store's lock; a certificate already in the set is not
                // added twice.
                synchronized (trustStore.lock) {
                    Set<X509Certificate> pins =
                            trustStore.pinnedCertificates.get(host);
                    if (pins == null) {
                        pins = new HashSet<>();
                        trustStore.pinnedCertificates.put(host, pins);
                    }
                    pins.add(cert);
                }
            }
        }
        handler.proceed();
    }

    @Override
    public final void cancel() {
        handler.cancel();
    }
}
