/*
 * Builds a JSON body, hands it to HttpQueue with a ResponseCallback, and returns at once. Every
 * outcome reaches callback.onResult later: null when the body cannot be built or the queue reports
 * an error, otherwise the response cast to String.
 */
package unnamed;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The client of the online ad server that GB online placements load from, set under
 * "ads_server_host": it posts the placement's ids to the ad SDK's fetch address through the SDK's
 * request queue.
 */
public final class OnlineAdRequester {
    /**
     * Asks for the ads of a placement; the callback gets the response body, null on a server
     * error and an empty string when there is no fill.
     */
    public void requestAds(String accessId, Long placementId, AdSize size, ResultCallback<String> callback) {
        JSONObject body = new JSONObject();
        try {
            // The size goes in as its constant name, so renaming a constant changes what the
            // server receives.
            body.put("accessId", accessId).put("placementId", placementId).put("adSize", size.name());
        } catch (JSONException e) {
            callback.onResult(null);
            return;
        }
        Uri fetchUrl = Uri.parse(SdkConfig.getFetchUrl());
        // Only the scheme and authority pass through resolveHost, and the path is appended
        // afterwards. Any query or fragment of the fetch URL is dropped.
        HttpQueue.enqueue(AdServerClient.resolveHost(fetchUrl.getScheme() + "://" + fetchUrl.getAuthority())
                + fetchUrl.getPath(), body.toString(),
                new ResponseCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        // The cast expects the queue to deliver a String; any other type would
                        // throw ClassCastException here.
                        callback.onResult((String) response);
                    }

                    @Override
                    public void onError(int code, String message) {
                        callback.onResult(null);
                    }
                });
    }
}
