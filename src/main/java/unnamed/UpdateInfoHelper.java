/*
 * Opens the app's own store page when a store app is present, optionally adding a URL-encoded
 * referrer query.
 */
package unnamed;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

final class UpdateInfoHelper {

  private static String encode(String str) {
    try {
      return URLEncoder.encode(str, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      return null;
    }
  }

  static void openStore(boolean withReferrer) {
    if (IntentUtils.hasAppStore()) {
      // Only DynamicUpdateManager.startUpdate passes true; other callers open the plain page.
      String query = withReferrer
          ? encode("utm_source=samplebrowser&utm_medium=menuupdateinfo&utm_campaign=menuupdateinfo")
          : null;
      Context context = ServiceLocator.getAppContext();
      IntentUtils.openAppStore(context, context.getPackageName(), query);
    }
  }
}
