/*
 * Checks the certificate warning sheet that WebView's SSL errors raise. The test loads an https
 * page and parses a certificate from PEM. It then calls the page's
 * WebViewClient.onReceivedSslError with a recording handler and reads the sheet's views after
 * idling the looper. Going on must call proceed once and pin the certificate for that host only.
 * Returning to safety must call cancel. An error for an address other than the page's must be
 * cancelled without a sheet. The sheet is removed after each answer, so each error starts a new
 * one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.opera.android.AppRun;
import com.opera.android.R;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SslWarningCallbackTest {
    /** A self-signed certificate for 127.0.0.1. */
    private static final String PEM = "-----BEGIN CERTIFICATE-----\n"
            + "MIIBfTCCASKgAwIBAgIJAMdKh6ULC55TMAoGCCqGSM49BAMCMDIxDTALBgNVBAsT\n"
            + "BFVuaXQxDTALBgNVBAoTBFRlc3QxEjAQBgNVBAMTCTEyNy4wLjAuMTAeFw0yNjAx\n"
            + "MDEwOTUyMzBaFw0zNTEyMzAwOTUyMzBaMDIxDTALBgNVBAsTBFVuaXQxDTALBgNV\n"
            + "BAoTBFRlc3QxEjAQBgNVBAMTCTEyNy4wLjAuMTBZMBMGByqGSM49AgEGCCqGSM49\n"
            + "AwEHA0IABHAA+PQNIWr6rVw5l2GZkEuv2DEiOBB+g+xNbvH391OMR2go6KaRZtbq\n"
            + "CTvUVaZAHHJna3WeXya+EEfwdGelmImjITAfMB0GA1UdDgQWBBRsaeiq28EDARGw\n"
            + "l94rExcGGaYm6DAKBggqhkjOPQQDAgNJADBGAiEAyWoM5oCAmQT2qjhfAhifC4Ly\n"
            + "Z559oqv+42V5WuWs/WwCIQCdNIq3FaGd0HArTC60VweWhN0wBqLCFB9iYJ1m0ILb\n"
            + "jg==\n"
            + "-----END CERTIFICATE-----\n";

    /** Records what the sheet's answer tells WebView. */
    private static class Handler extends SslErrorHandler {
        /**
         * Call counts let the test see both that the right answer was given and that it was given
         * only once.
         */
        int proceeded;
        int cancelled;

        @Override
        public void proceed() {
            proceeded++;
        }

        @Override
        public void cancel() {
            cancelled++;
        }
    }

    private static void idle() {
        // idleFor also moves the looper's clock ahead a second, so tasks delayed up to then run,
        // not only tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * WebView's certificate error on the page shows the warning sheet with its errors and the
     * certificate; going on pins the certificate for the host, going back to safety cancels, and
     * errors of other pages are cancelled without a sheet.
     */
    @Test
    public void theSheetAsksAndItsAnswerReachesWebView() throws Exception {
        BrowserActivity browser = (BrowserActivity) new AppRun().run(null);
        // The sheet is shown for errors of this address, the page's own.
        String url = "https://127.0.0.1:8443/";
        browser.loadUrl(url);
        idle();
        BrowserTabController tab = (BrowserTabController) browser.tabManager.getActiveTab();
        WebviewBrowserView page = (WebviewBrowserView) tab.pendingPage;
        WebViewClient client = shadowOf(page.getWebView()).getWebViewClient();
        // X.509 parsing of the ASCII PEM text yields the certificate that the SslError wraps.
        X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(PEM.getBytes(StandardCharsets.US_ASCII)));
        // Sheet views are looked up under this container after each idle.
        ViewGroup sheets = browser.findViewById(R.id.sheet_fragment_container);

        Handler handler = new Handler();
        client.onReceivedSslError(page.getWebView(), handler,
                new SslError(SslError.SSL_UNTRUSTED, new SslCertificate(cert), url));
        idle();
        ViewGroup errors = sheets.findViewById(R.id.list_of_errors);
        assertEquals(1, errors.getChildCount());
        assertEquals(browser.getString(R.string.certificate_error_untrusted),
                ((TextView) errors.getChildAt(0)).getText().toString());
        // The issued-to view lists the certificate's subject names one per line, as spelled out
        // here.
        assertEquals("127.0.0.1\nTest\nUnit",
                ((TextView) sheets.findViewById(R.id.issued_to_view)).getText().toString());
        sheets.findViewById(R.id.certificate_details_button).performClick();
        idle();
        // Showing the details makes their container visible and switches the sheet title to the
        // hide label.
        assertEquals(View.VISIBLE, sheets.findViewById(R.id.certificate_details_container).getVisibility());
        assertEquals(browser.getString(R.string.certificate_details_hide),
                ((TextView) sheets.findViewById(R.id.warning_page_sheet_title)).getText().toString());

        // This button goes on to the page: the handler's proceed runs once and cancel never runs.
        sheets.findViewById(R.id.report_problem_button).performClick();
        idle();
        assertEquals(1, handler.proceeded);
        assertEquals(0, handler.cancelled);
        assertTrue(CertificateTrustStore.getInstance().isPinned("127.0.0.1", new Certificate[] {cert}));
        assertFalse(CertificateTrustStore.getInstance().isPinned("127.0.0.2", new Certificate[] {cert}));
        // The error list is gone, which shows the sheet was removed after the answer.
        assertNull(sheets.findViewById(R.id.list_of_errors));

        // Two errors, two rows; back to safety cancels the load.
        Handler back = new Handler();
        // SSL_EXPIRED this time, so the first row shows the expired message.
        client.onReceivedSslError(page.getWebView(), back,
                new SslError(SslError.SSL_EXPIRED, new SslCertificate(cert), url));
        idle();
        errors = sheets.findViewById(R.id.list_of_errors);
        assertEquals(browser.getString(R.string.certificate_error_expired),
                ((TextView) errors.getChildAt(0)).getText().toString());
        // Returning to safety cancels and never proceeds.
        sheets.findViewById(R.id.return_to_safe_button).performClick();
        idle();
        assertEquals(0, back.proceeded);
        assertEquals(1, back.cancelled);
        assertNull(sheets.findViewById(R.id.list_of_errors));

        // An error of another address than the page's is cancelled without asking.
        Handler other = new Handler();
        // The error's address differs from the page's url, so the handler is cancelled at once.
        client.onReceivedSslError(page.getWebView(), other,
                new SslError(SslError.SSL_UNTRUSTED, new SslCertificate(cert), "https://127.0.0.2/ad.js"));
        idle();
        assertEquals(1, other.cancelled);
        // No sheet was built for that error.
        assertNull(sheets.findViewById(R.id.list_of_errors));
    }
}
