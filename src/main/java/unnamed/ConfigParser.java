/*
 * Turns the JSON text of a config response into a ParsedAdConfig. parse reads the general client
 * parameters into an AdConfig, then the provider settings into an EnumMap, then the placements,
 * and finally the ad spaces. The settings must be built first because parsePlacement looks each
 * provider up in that map. Placements for unknown or disabled providers, and tag placements with
 * an invalid URL, are dropped as null, while missing required fields or unknown space names throw
 * JSONException and fail the whole parse.
 */
package unnamed;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigParser {

    /**
     * Maps a provider source string to AdProvider2. An UnsupportedSourceException becomes null so
     * callers can skip the entry, while any other throwable is rethrown as JSONException naming
     * the string.
     */
    private static AdProvider2 parseProviderType(String typeStr) throws JSONException {
        AdProvider2 type;
        try {
            type = AdProvider2.fromSource(typeStr);
        } catch (UnsupportedSourceException ignored) {
            type = null;
        } catch (Throwable th) {
            throw new JSONException("Unknown ad provider type: " + typeStr);
        }

        return type;
    }

    /**
     * Builds one PlacementConfig, or returns null when the placement should be ignored. The
     * provider comes from the provider field, except that an online placement always uses
     * GB_ONLINE.
     */
    private static PlacementConfig parsePlacement(JSONObject placementJson, String accessId, String adObjectClient,
                                     Map<AdProvider2, PlacementSettings> settings, ProviderEnabledCheck adGenerator) throws JSONException {
        AdProvider2 providerType;

        // 根据type字段确定placement类型
        String providerTypeString = placementJson.getString("type");

        int placementTypeInt;

        // Matching is case-insensitive in the US locale, so "RTB" and "rtb" both give
        // PlacementType.RTB; any other value throws.
        switch (providerTypeString.toLowerCase(Locale.US)) {
            case "online":
                placementTypeInt = PlacementType.ONLINE;
                break;
            case "sdk":
                placementTypeInt = PlacementType.SDK;
                break;
            case "rtb":
                placementTypeInt = PlacementType.RTB;
                break;
            case "webview_tag":
                placementTypeInt = PlacementType.WEBVIEW_TAG;
                break;
            default:
                throw new JSONException("Invalid provider type: " + providerTypeString);
        }

        // The provider field is required even for online placements, and the raw string is still
        // passed to the config as its source.
        String sourceString = placementJson.getString("provider");
        if (placementTypeInt == PlacementType.ONLINE) {
            providerType = AdProvider2.GB_ONLINE;
        } else {
            providerType = parseProviderType(sourceString);
        }

        // Returns null for an unsupported source or a provider the filter rejects, so parse skips
        // the placement instead of failing.
        if (providerType == null || !adGenerator.isProviderEnabled(providerType, false)) {
            return null;
        }

        // cpm
        double baseCpm = placementJson.getDouble("averageEcpmInUsd");
        // These fields and averageEcpmInUsd above are all required; a missing or non-numeric value
        // throws JSONException, which parse does not catch.
        double deltaCpm = placementJson.getDouble("ecpmModifierInUsd");
        long placementId = placementJson.getLong("id");
        String placementKey = placementJson.getString("key");
        // A missing, zero or negative value falls back to the provider default.
        int cacheMinutes = placementJson.optInt("maxTimeToCacheAdInMinutes");
        if (cacheMinutes <= 0) {
            cacheMinutes = providerType.cacheMinutes;
        }

        // space names
        JSONArray spaceNamesJson = placementJson.getJSONArray("targetedSpaceNames");
        // Every targeted space name must be known: one unknown name throws instead of being
        // skipped, and duplicate names collapse in the EnumSet.
        int count = spaceNamesJson.length();
        EnumSet<AdPlacementKey> targetedSpaceNames = EnumSet.noneOf(AdPlacementKey.class);
        for (int j = 0; j < count; j++) {
            String adSpaceNameString = spaceNamesJson.getString(j);
            AdPlacementKey adSpaceType = AdPlacementKey.fromName(adSpaceNameString);
            if (adSpaceType == null) {
                throw new JSONException("Unknown ad space type: " + adSpaceNameString);
            } else {
                targetedSpaceNames.add(adSpaceType);
            }
        }

        // A provider with no entry in the providers array gets a fresh default PlacementSettings.
        // It is not stored back into the map, so each such placement gets its own instance.
        PlacementSettings setting = null;
        if (settings.containsKey(providerType)) {
            setting = settings.get(providerType);
        } else {
            setting = new PlacementSettings(providerType);
        }

        // create config class
        PlacementConfig config = null;

        // Tag placements read their URL from tagOpenUrl when typed webview_tag and from
        // googleTagOpenUrl otherwise. An invalid URL yields null, and a valid one builds an
        // InterstitialAd whose type is always WEBVIEW_TAG, whatever the type field said.
        if (providerType.equals(AdProvider2.GOOGLE_TAG)) {
            String key = placementTypeInt == PlacementType.WEBVIEW_TAG ? "tagOpenUrl" : "googleTagOpenUrl";
            String tag = placementJson.getString(key);
            if (!StringUtils.isValidUrl(tag)) {
                config = null;
            } else {
                config = new InterstitialAd(accessId, adObjectClient, baseCpm, deltaCpm,
                        placementId, placementKey, sourceString, targetedSpaceNames,
                        PlacementType.WEBVIEW_TAG, cacheMinutes, setting, tag);
            }
        } else {
            config = new PlacementConfig(accessId, adObjectClient, baseCpm, deltaCpm,
                    placementId, placementKey, sourceString, targetedSpaceNames,
                    placementTypeInt, cacheMinutes, setting);
        }

        return config;
    }

    /**
     * Builds the AdSpace subclass that matches the space name. slotStyle is required, a
     * LoadException from its parsing is rethrown as JSONException, and fillInView defaults to
     * false for every kind.
     */
    private static AdSpace parseAdSpace(JSONObject adSpaceJson) throws JSONException {
        AdSpace adSpace;

        String adSpaceTypeString = adSpaceJson.getString("name");

        SlotStyle style;

        try {
            String styleString = adSpaceJson.getString("slotStyle");
            style = SlotStyle.fromString(styleString);
        } catch (LoadException e) {
            throw new JSONException("Wrong slotStyle");
        }

        AdPlacementKey adSpaceType = AdPlacementKey.fromName(adSpaceTypeString);

        if (adSpaceType == null) {
            throw new JSONException("Unknown ad space type: " + adSpaceTypeString);
        } else {
            boolean backFillingEnabled = adSpaceJson.optBoolean("fillInView", false);

            switch (adSpaceType) {
                // Feed spaces require distanceBetweenSlots and firstSlotAtPosition.
                // scrollSpeedControl is optional and gives a null control when absent, but when
                // present both dpPerSecondLimit and alpha are required.
                case MAIN_FEED:
                case VIDEO_DETAIL_FEED:
                case OTHER_FEED:
                    int alternation = adSpaceJson.getInt("distanceBetweenSlots");
                    int minPos = adSpaceJson.getInt("firstSlotAtPosition");
                    ScrollSpeedControl scrollControl;

                    JSONObject scrollSpeedObject = adSpaceJson.optJSONObject("scrollSpeedControl");
                    if (scrollSpeedObject != null) {
                        int limit = scrollSpeedObject.getInt("dpPerSecondLimit");
                        double alpha = scrollSpeedObject.getDouble("alpha");
                        scrollControl = new ScrollSpeedControl(limit, alpha);
                    } else {
                        scrollControl = null;
                    }

                    boolean insertInAdvance = adSpaceJson.optBoolean("insertInAdvance", false);

                    adSpace = new FeedAdSpace(adSpaceType, alternation, minPos, style,
                            scrollControl, backFillingEnabled, insertInAdvance);
                    break;

                // Both blacklist arrays, maxCountPerDay and minIntervalInMinutes are required
                // here; allowedForSameDomain defaults to false.
                case INTERSTITIAL:
                    List<String> blackList = parseStringList(adSpaceJson, "domainKeywordBlacklist");
                    int count = adSpaceJson.getInt("maxCountPerDay");
                    int minIntervalMinutes = adSpaceJson.getInt("minIntervalInMinutes");
                    List<String> sblackList = parseStringList(adSpaceJson, "partnerDomainKeywordBlacklist");
                    boolean perDomain = adSpaceJson.optBoolean("allowedForSameDomain", false);

                    adSpace = new InterstitialAdSpace(count, minIntervalMinutes, blackList, sblackList,
                            perDomain, style, backFillingEnabled);
                    break;

                case PREMIUM:
                    adSpace = new PremiumAdSpace(style, backFillingEnabled);
                    break;
                case READER_MODE_BOTTOM:
                    adSpace = new ReaderModeBottomAdSpace(style, backFillingEnabled);
                    break;
                case READER_MODE_TOP:
                    adSpace = new ReaderModeTopAdSpace(style, backFillingEnabled);
                    break;
                // A known AdPlacementKey that has no case here is also rejected as unknown.
                default:
                    throw new JSONException("Unknown ad space type: " + adSpaceTypeString);
            }
            return adSpace;
        }
    }

    /**
     * validityDuration is not read from the JSON; it is passed straight to ParsedAdConfig,
     * together with the raw response string.
     */
    public static ParsedAdConfig parse(String response, long validityDuration,
                                                  ProviderEnabledCheck adGeneratorFilter) throws JSONException {
        JSONObject json = new JSONObject(response);
        String adObjectType = json.getString("accessId");

        // Config general params
        JSONObject clientParams = json.getJSONObject("clientParams");
        JSONObject requestParams = clientParams.getJSONObject("requestParams");
        JSONObject validityParams = clientParams.getJSONObject("validityParams");
        JSONObject generalParams = clientParams.getJSONObject("generalParams");
        JSONObject slotParams = clientParams.getJSONObject("slotParams");
        JSONObject duplicateHandlingParams = clientParams.optJSONObject("duplicateHandlingParams");
        int fetchTimeIntervalMs = requestParams.getInt("backOffInitialIntervalInMillis");
        int maxSlotFillingIntervalMs = requestParams.getInt("backOffMaxIntervalInMillis");
        double backoffTimeMultiplier = requestParams.getDouble("backOffMultiplier");
        int cacheSize = requestParams.getInt("maxCachedAdCount");
        int maxConcurrentRequestCount = requestParams.getInt("maxConcurrentRequestCount");
        // rtbBidTimeoutMs defaults to 500, and ipCountry and serverAbGroup default to null; the
        // other request, validity and slot values are required.
        long bidTimeout = requestParams.optLong("rtbBidTimeoutMs", 500L);
        int maxImpressionsPerSession = validityParams.getInt("maxOpportunityCount");
        int sessionDurationMinutes = validityParams.getInt("maxTimeInMillis");
        String ipCountry = generalParams.optString("ipCountry", null);
        String serverABGroup = generalParams.optString("serverAbGroup", null);
        long nextAdReplacementDelay = slotParams.getLong("minTimeToReplaceOutOfScreenAdInMillis");
        int rememberedPreloadedAdsCount = 0;
        int rememberedPreloadedAdsValidityDuration = 0;
        int rememberedAdsCount = 0;
        int rememberedAdsValidityDuration = 0;
        // duplicateHandlingParams is optional. When it is absent all four remembered-ads values
        // stay 0, and when it is present each missing key takes its own default (30, 180000, 0,
        // 0).
        if (duplicateHandlingParams != null) {
            rememberedPreloadedAdsCount = duplicateHandlingParams.optInt("preloadedRememberedAdsCount", 30);
            rememberedPreloadedAdsValidityDuration = duplicateHandlingParams.optInt("preloadedValidityTimeInMillis", 180000);
            rememberedAdsCount = duplicateHandlingParams.optInt("displayedRememberedAdsCount", 0);
            rememberedAdsValidityDuration = duplicateHandlingParams.optInt("displayedValidityTimeInMillis", 0);
        }
        AdConfig config = new AdConfig(fetchTimeIntervalMs, maxSlotFillingIntervalMs,
                backoffTimeMultiplier, cacheSize, maxConcurrentRequestCount,
                maxImpressionsPerSession, sessionDurationMinutes, bidTimeout, ipCountry,
                nextAdReplacementDelay, serverABGroup, rememberedPreloadedAdsCount,
                rememberedPreloadedAdsValidityDuration, rememberedAdsCount,
                rememberedAdsValidityDuration);
        // Provider settings
        JSONArray providers = json.optJSONArray("providers");
        // The providers array is optional. Entries whose providerType is unsupported are skipped,
        // and a later entry for the same provider replaces an earlier one in the map.
        Map<AdProvider2, PlacementSettings> settings = new EnumMap<>(AdProvider2.class);
        if (providers != null) {
            for (int i = 0; i < providers.length(); i++) {
                JSONObject provider = providers.getJSONObject(i);
                AdProvider2 type = parseProviderType(provider.getString("providerType"));
                PlacementSettings setting = null;
                if (type != null) {
                    // The key is read with the spelling maxConcurrentReqeusts as it stands.
                    // Missing values default to 1 concurrent request, no cool-down, backoff values
                    // of 0, and duplicates allowed.
                    int maxConcurrentReqeusts = provider.optInt("maxConcurrentReqeusts", 1);
                    int coolDownTimeInMillis = provider.optInt("coolDownTimeInMillis", 0);

                    int minDup = provider.optInt("duplicateMinBackoff", 0);
                    int maxDup = provider.optInt("duplicateMaxBackoff", 0);
                    double expDup = provider.optDouble("duplicateGrowthBackoff", 0);
                    boolean refuseDuplicates = provider.optBoolean("refuseDuplicates", false);
                    setting = new PlacementSettings(type, maxConcurrentReqeusts,
                            coolDownTimeInMillis, new BackoffPolicy(minDup, maxDup, expDup),
                            refuseDuplicates);
                }
                if (setting != null) {
                    settings.put(setting.type, setting);
                }
            }
        }
        // Placements
        JSONArray placementsJson = json.getJSONArray("placements");
        // placements and spaces are required arrays; placements returned as null are left out, so
        // this list can be shorter than the JSON array.
        List<PlacementConfig> placements = new ArrayList<>(placementsJson.length());
        for (int i = 0; i < placementsJson.length(); i++) {
            JSONObject placementJson = placementsJson.getJSONObject(i);
            // Every placement receives the response's accessId and config.textConfig.primary from
            // the AdConfig built above.
            PlacementConfig placement = parsePlacement(placementJson, adObjectType,
                    config.textConfig.primary, settings, adGeneratorFilter);
            if (placement != null) {
                placements.add(placement);
            }
        }
        // Ad space configs
        JSONArray spacesJson = json.getJSONArray("spaces");
        List<AdSpace> adSpaces = new ArrayList<>(spacesJson.length());
        for (int i = 0; i < spacesJson.length(); i++) {
            JSONObject adSpaceJson = spacesJson.getJSONObject(i);

            // Unlike placements, a space never comes back null: any problem throws, so one bad
            // space fails the whole parse.
            adSpaces.add(parseAdSpace(adSpaceJson));
        }

        return new ParsedAdConfig(response, validityDuration, adObjectType, placements, adSpaces,
                settings, config);
    }

    /**
     * Copies each element of a required string array; a missing key throws JSONException, and an
     * empty array gives an empty list.
     */
    private static List<String> parseStringList(JSONObject json, String key) throws JSONException {
        List<String> result = new ArrayList<>();
        JSONArray array = json.getJSONArray(key);
        for(int i = 0; i < array.length(); i++) {
            result.add(array.getString(i));
        }
        return result;
    }

    private static final String logTag = ConfigParser.class.getSimpleName();

}
