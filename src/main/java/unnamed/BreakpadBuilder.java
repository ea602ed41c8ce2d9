/*
 * Builds a JSON object for crash reports with the product name, app version, device model and OS
 * release.
 */
package unnamed;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the data that native crash reports carry: the product and the device.
 */
final class BreakpadBuilder {
    final JSONObject build() {
        JSONObject data = new JSONObject();
        try {
            data.put("product", "OperaMini");
            // The version and device values are read anew each time build runs.
            data.put("version", NetworkUtils.getAppVersion());
            data.put("model", Build.MODEL);
            data.put("os", Build.VERSION.RELEASE);
        } catch (JSONException e) {
            // Only string values are put, which never fails.
        }
        return data;
    }
}
