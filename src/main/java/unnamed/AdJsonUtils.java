/*
 * Converts between the ad server's JSON and the SDK's model objects. buildAdRequestJson gathers
 * device, app, network and configuration values into an AdRequest2 and passes it to requestToJson,
 * which writes lists only when they are non-empty and leaves out location when a test package is
 * given. parseAdResponse walks the response tree from ads to groups, parts, creatives, trackers
 * and URLs, building each level from the inside out. parseStatusResponse reads the simpler status
 * envelope. Failures are swallowed rather than thrown: the parsers return null and the builder
 * returns an empty string, so callers must check for those.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON format utilities.
 */
public final class AdJsonUtils {

    /**
     * Builds an Ad from the fetch response. The optX reads give defaults (empty string, 0, false)
     * for missing keys, but getJSONObject on each group, part, "creative" and tracker throws when
     * the entry is absent or not an object, which aborts the whole parse and returns null. The
     * top-level expireTimestamp is copied into every AdGroup as well as into the Ad.
     */
    public static Ad parseAdResponse(String json) {
        Ad ad;
        try {
            JSONObject jsonObject = new JSONObject(json);
            String sessionId = jsonObject.optString("sessionId");
            int statusCode = jsonObject.optInt("statusCode");
            String message = jsonObject.optString("message");
            long expireTimestamp = jsonObject.optLong("expireTimestamp");
            String cxid = jsonObject.optString("cxid");
            // Stays null, not an empty list, when "ads" is missing or empty.
            List<AdGroup> adGroups = null;
            JSONArray adArray = jsonObject.optJSONArray("ads");
            if (adArray != null && adArray.length() > 0) {
                adGroups = new ArrayList<>(adArray.length());
                for (int i = 0; i < adArray.length(); i++) {
                    JSONObject groupObject = adArray.getJSONObject(i);
                    // A group whose "adParts" is missing or empty is still added, as a null entry,
                    // so the list keeps one slot per element of "ads". For example,
                    // ads=[{adParts:[...]},{}] yields [group, null], and readers must skip the
                    // null.
                    AdGroup adGroup = null;
                    CreativeType groupCreativeType = CreativeType.fromValue(groupObject.optString("creativeType"));
                    JSONArray partArray = groupObject.optJSONArray("adParts");
                    if (partArray != null && partArray.length() > 0) {
                        List<AdPart> adParts = new ArrayList<>(partArray.length());
                        for (int j = 0; j < partArray.length(); j++) {
                            JSONObject partObject = partArray.getJSONObject(j);
                            // getJSONObject rather than opt: a part without a "creative" object
                            // throws, and the whole response parses to null.
                            JSONObject creativeObject = partObject.getJSONObject("creative");
                            CreativeType creativeType = CreativeType.fromValue(creativeObject.optString("type"));
                            String iconUrl = creativeObject.optString("iconUrl");
                            String imageUrl = creativeObject.optString("imageUrl");
                            String title = creativeObject.optString("title");
                            String description = creativeObject.optString("description");
                            boolean ctaButtonVisible = creativeObject.optBoolean("ctaButtonVisible");
                            String ctaButtonText = creativeObject.optString("ctaButtonText");
                            String htmlContent = creativeObject.optString("htmlContent");
                            String videoUrl = creativeObject.optString("videoUrl");
                            Creative creative = new Creative(creativeType, iconUrl, imageUrl, title, description,
                                    ctaButtonVisible, ctaButtonText, htmlContent, videoUrl);
                            String clickUrl = partObject.optString("clickUrl");
                            // clickType is read as an int, while the group and creative types and
                            // the tracker eventType are read as strings.
                            ClickType clickType = ClickType.fromValue(partObject.optInt("clickType"));
                            String pkgName = partObject.optString("pkgName");
                            JSONArray trackerArray = partObject.optJSONArray("adTrackers");
                            // Left null, not empty, when a part has no trackers; the url list
                            // below follows the same rule.
                            List<AdTracker> trackers = null;
                            if (trackerArray != null && trackerArray.length() > 0) {
                                trackers = new ArrayList<>(trackerArray.length());
                                for (int k = 0; k < trackerArray.length(); k++) {
                                    JSONObject trackerObject = trackerArray.getJSONObject(k);
                                    TextCallback eventType = TextCallback.fromValue(trackerObject.optString("eventType"));
                                    JSONArray urlArray = trackerObject.optJSONArray("urls");
                                    List<String> urls = null;
                                    if (urlArray != null && urlArray.length() > 0) {
                                        urls = new ArrayList<>(urlArray.length());
                                        for (int u = 0; u < urlArray.length(); u++) {
                                            urls.add(urlArray.optString(u));
                                        }
                                    }
                                    trackers.add(new AdTracker(eventType, urls));
                                }
                            }
                            adParts.add(new AdPart(creative, clickUrl, trackers, clickType, pkgName));
                        }
                        adGroup = new AdGroup(groupCreativeType, adParts, expireTimestamp);
                    }
                    adGroups.add(adGroup);
                }
            }
            // fetchConfig stays null when the key is absent; when present, missing reqNum or
            // minAdNumInCache default to 0.
            JSONObject fetchConfigObject = jsonObject.optJSONObject("fetchConfig");
            FetchConfig fetchConfig = null;
            if (fetchConfigObject != null) {
                int reqNum = fetchConfigObject.optInt("reqNum");
                int minAdNumInCache = fetchConfigObject.optInt("minAdNumInCache");
                fetchConfig = new FetchConfig(reqNum, minAdNumInCache);
            }
            ad = new Ad(sessionId, statusCode, message, adGroups, expireTimestamp, cxid, fetchConfig);
        } catch (JSONException e) {
            e.getMessage();
            // Reached for malformed JSON or a missing required object, so the caller gets null
            // instead of an exception.
            ad = null;
        }
        return ad;
    }

    /**
     * Collects the request values and serialises them. A non-empty testAppBundle replaces the
     * reported package name and also keeps latitude and longitude out of the JSON. Returns "" when
     * serialisation fails.
     */
    public static String buildAdRequestJson(Context context, String clientId, String operaId,
                                            String advertisingId, String placementId,
                                            double longitude, double latitude, String testAppBundle) {
        int[] res = DeviceInfo.getScreenSize(context);
        String countryCode = DeviceInfo.getPreference(context, "countryCode");
        // The stored "countryCode" preference is used only when it is non-empty and the app's
        // package is the hard-coded demo package. For example, any other app with a stored "DE"
        // still sends DeviceInfo.getCountryCode().
        if (TextUtils.isEmpty(countryCode) || !DeviceInfo.getPackageName(context).equals("com.opera.ad.demo"))
            countryCode = DeviceInfo.getCountryCode();
        List<String> servicesList = DeviceInfo.getAvailableServices(context);

        String languageCode = DeviceInfo.getLanguageCode();
        String packageName = TextUtils.isEmpty(testAppBundle) ? DeviceInfo.getPackageName(context) : testAppBundle;
        String versionStr = DeviceInfo.getAppVersion(context);
        String sdkv = SdkConfig.sdkVersion;
        String osVersion = DeviceInfo.getOsVersion();
        String vendor = DeviceInfo.getDeviceVendor();
        String model = android.os.Build.MODEL;
        // Width is read from index 2 and height from index 1 of the array that getScreenSize
        // returns.
        int screenWidth = res[2];
        int screenHeight = res[1];
        // For the demo package, every request gets a fresh random id: a UUID with its dashes
        // removed, which leaves 32 lowercase hex characters. Any other package sends the passed-in
        // id.
        String opId = DeviceInfo.getPackageName(context).equals("com.opera.ad.demo") ? UUID.randomUUID().toString().replaceAll("-", "").toLowerCase(Locale.US) : operaId;
        String hashid = DeviceInfo.getHashedAndroidId(context);
        // Maps getNetworkType2 codes to names. -1 (unreachable) and 0 (other) become UNKNOWN, -101
        // becomes WIFI, and 1, 2 and 3 become 2G, 3G and 4G. Any other code keeps the UNKNOWN
        // default set here.
        int netType = NetworkUtils.getNetworkType2(context);
        String netTypeStr = NetworkType.UNKNOWN.value;
        if (netType == NetworkUtils.NETWORK_TYPE_UNREACHABLE) {
            netTypeStr = NetworkType.UNKNOWN.value;
        } else if (netType == NetworkUtils.NETWORK_TYPE_WIFI) {
            netTypeStr = NetworkType.WIFI.value;
        } else if (netType == 1) {
            netTypeStr = NetworkType.CELLULAR_2G.value;
        } else if (netType == 2) {
            netTypeStr = NetworkType.CELLULAR_3G.value;
        } else if (netType == 3) {
            netTypeStr = NetworkType.CELLULAR_4G.value;
        } else if (netType == 0) {
            netTypeStr = NetworkType.UNKNOWN.value;
        }
        // Sent as the string "true" or "false". The same SdkConfig flag also decides, at serialise
        // time, whether advertisingId is written.
        String userConsent = SdkConfig.advertisingEnabled ? "true" : "false";
        long positionTimestamp = DeviceInfo.getTimestamp();
        int retryCount = SdkConfig.requestRetryCount;
        // Read by a second call, so it can differ slightly from positionTimestamp.
        long timestamp = DeviceInfo.getTimestamp();

        // Only single-ad requests are declared, while every supported creative type and every
        // AdFeature constant is advertised.
        List<String> adType = Collections.singletonList("SINGLE");
        List<String> creativeTypes = CreativeType.supportedValues();
        List<AdFeature> adFeatures = Arrays.asList(AdFeature.values());
        // The arguments are positional and must keep the order of AdRequest2's constructor;
        // "PHONE" and "ANDROID" are fixed device and OS types. adCount, floorPriceInCent and
        // token, which requestToJson also writes, are not passed here, so they carry whatever
        // AdRequest2 sets.
        AdRequest2 ad = new AdRequest2(clientId, countryCode, servicesList, languageCode, packageName, versionStr, sdkv,
                "PHONE", "ANDROID", osVersion, vendor, model, screenWidth, screenHeight, opId, hashid, advertisingId,
                netTypeStr, userConsent, longitude, latitude, positionTimestamp, placementId, retryCount, timestamp, adType,
                Collections.unmodifiableList(creativeTypes), Collections.unmodifiableList(adFeatures));

        // Stays "" if requestToJson throws.
        String json = "";
        try {
            json = requestToJson(ad, testAppBundle);
        } catch (JSONException e) {

        }

        return json;
    }

    /**
     * Writes the request into one flat JSON object. hashedAndroidId is written only when it is
     * non-empty, and advertisingId only while SdkConfig.advertisingEnabled is true at call time.
     * JSONObject.put throws JSONException for a NaN or infinite double, so a non-finite latitude
     * or longitude makes the whole result empty in the caller.
     */
    private static String requestToJson(AdRequest2 request, String testAppBundle) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("channelId", request.channelId);
        jsonObject.put("countryCode", request.countryCode);

        List<String> availableServices = request.availableServices;
        // availableServices, like the other lists below, must be non-null; an empty list leaves
        // its key out entirely.
        if (!availableServices.isEmpty()) {
            JSONArray jsonArray = new JSONArray();
            for (String service : availableServices)
                jsonArray.put(service);
            jsonObject.put("availableServices", jsonArray);
        }

        jsonObject.put("languageCode", request.languageCode);
        jsonObject.put("appPackageName", request.appPackageName);
        jsonObject.put("appVersion", request.appVersion);
        jsonObject.put("sdkVersion", request.sdkVersion);
        jsonObject.put("deviceType", request.deviceType);
        jsonObject.put("osType", request.osType);
        jsonObject.put("osVersion", request.osVersion);
        jsonObject.put("deviceVendor", request.deviceVendor);
        jsonObject.put("deviceModel", request.deviceModel);
        jsonObject.put("deviceScreenWidth", request.deviceScreenWidth);
        jsonObject.put("deviceScreenHeight", request.deviceScreenHeight);
        jsonObject.put("operaId", request.operaId);
        if (!TextUtils.isEmpty(request.hashedAndroidId))
            jsonObject.put("hashedAndroidId", request.hashedAndroidId);

        if (SdkConfig.advertisingEnabled)
            jsonObject.put("advertisingId", request.advertisingId);
        jsonObject.put("connectionType", request.connectionType);
        jsonObject.put("userConsent", request.userConsent);
        // location is only sent when no package name override was given
        if (TextUtils.isEmpty(testAppBundle)) {
            jsonObject.put("latitude", request.latitude);
            jsonObject.put("longitude", request.longitude);
        }
        jsonObject.put("positionTimestamp", request.positionTimestamp);
        jsonObject.put("placementKey", request.placementKey);
        jsonObject.put("adCount", request.adCount);
        jsonObject.put("floorPriceInCent", request.floorPriceInCent);
        jsonObject.put("timestamp", request.timestamp);
        jsonObject.put("token", request.token);

        List<String> adTypes = request.supportedAdTypes;
        if (!adTypes.isEmpty()) {
            JSONArray jsonArray = new JSONArray();
            for (String adType : adTypes)
                jsonArray.put(adType);
            jsonObject.put("supportedAdTypes", jsonArray);
        }

        List<String> creativeTypes = request.supportedCreativeTypes;
        if (!creativeTypes.isEmpty()) {
            JSONArray jsonArray = new JSONArray();
            for (String creativeType : creativeTypes)
                jsonArray.put(creativeType);
            jsonObject.put("supportedCreativeTypes", jsonArray);
        }

        // Each feature becomes a one-key object such as {"k":["a","b"]} for key "k" with options a
        // and b. Features with no options are skipped, so the array can be empty and is still
        // written.
        List<AdFeature> adFeatures = request.supportedFeaturesList;
        if (!adFeatures.isEmpty()) {
            JSONArray jsonArray = new JSONArray();
            JSONArray jsonArray1;
            JSONObject jsonObject1;
            for (AdFeature adFeature : adFeatures) {
                if (!adFeature.options.isEmpty()) {
                    jsonArray1 = new JSONArray();
                    for (String s : adFeature.options)
                        jsonArray1.put(s);
                    jsonObject1 = new JSONObject();
                    jsonObject1.put(adFeature.key, jsonArray1);
                    jsonArray.put(jsonObject1);
                }
            }
            jsonObject.put("supportedFeaturesList", jsonArray);
        }
        return jsonObject.toString();
    }

    /**
     * Reads the status envelope. Missing fields default to 0 or "", and "data" is kept as a
     * string, so an object value arrives as its JSON text. Returns null when json is not a valid
     * object.
     */
    public static ApiResponse parseStatusResponse(String json) {
        ApiResponse response = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            int statusCode = jsonObject.optInt("statusCode");
            String message = jsonObject.optString("message");
            String ad = jsonObject.optString("data");
            response = new ApiResponse(statusCode, message, ad);
        } catch (JSONException e) {

        }
        return response;
    }
}
