/*
 * Bridges an authentication dialog to WebView's HttpAuthHandler. Cancelling cancels the challenge,
 * while proceeding first saves the credentials for the host and then answers the challenge with
 * them.
 */
package unnamed;

import android.webkit.HttpAuthHandler;

final class HttpAuthCallback implements AuthDialogListener {
    final WebviewBrowserClient owner;
    final String host;
    final HttpAuthHandler authHandler;


    HttpAuthCallback(WebviewBrowserClient owner, String host, HttpAuthHandler authHandler) {
        this.owner = owner;
        this.host = host;
        this.authHandler = authHandler;
    }


    @Override
    public final void onCancel() {
        authHandler.cancel();
    }

    @Override
    public final void onProceed(String username, String password) {
        // Any port is cut off before saving, so example.com:8080 is stored as example.com; a host
        // without a colon is stored whole.
        int index = host.indexOf(":");
        DownloadFileNames.saveCredentials(
            index != -1 ? host.substring(0, index) : host, username, password);
        authHandler.proceed(username, password);
    }
}
