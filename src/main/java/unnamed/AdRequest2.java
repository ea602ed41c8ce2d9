/*
 * Holds every value of one ad request, from channel, locale and app version through device,
 * network, consent and position data to the placement, ad count and supported types and features;
 * the floor price and token are the only fields the constructor leaves unset.
 */
package unnamed;

import java.util.List;

/**
 * The values of an ad request, as written to its JSON body.
 */
public final class AdRequest2 {
    public final String channelId;
    public final String countryCode;
    public final List<String> availableServices;
    public final String languageCode;
    public final String appPackageName;
    public final String appVersion;
    public final String sdkVersion;
    public final String deviceType;
    public final String osType;
    public final String osVersion;
    public final String deviceVendor;
    public final String deviceModel;
    public final int deviceScreenWidth;
    public final int deviceScreenHeight;
    public final String operaId;
    public final String hashedAndroidId;
    public final String advertisingId;
    public final String connectionType;
    public final String userConsent;
    public final double longitude;
    public final double latitude;
    public final long positionTimestamp;
    public final String placementKey;
    public final int adCount;
    /**
     * Non-final and not set by the constructor, so it starts at 0 until a caller assigns a floor
     * price.
     */
    public int floorPriceInCent;
    public final long timestamp;
    /**
     * Also non-final, so it stays null until assigned.
     */
    public String token;
    public final List<String> supportedAdTypes;
    public final List<String> supportedCreativeTypes;
    public final List<AdFeature> supportedFeaturesList;

    /**
     * Stores each argument as given: the three lists are kept by reference, so changes the caller
     * makes to them later show in the request.
     */
    public AdRequest2(String channelId, String countryCode, List<String> availableServices, String languageCode,
                      String appPackageName, String appVersion, String sdkVersion, String deviceType, String osType,
                      String osVersion, String deviceVendor, String deviceModel, int deviceScreenWidth,
                      int deviceScreenHeight, String operaId, String hashedAndroidId, String advertisingId,
                      String connectionType, String userConsent, double longitude, double latitude,
                      long positionTimestamp, String placementKey, int adCount, long timestamp,
                      List<String> supportedAdTypes, List<String> supportedCreativeTypes,
                      List<AdFeature> supportedFeaturesList) {
        this.channelId = channelId;
        this.countryCode = countryCode;
        this.availableServices = availableServices;
        this.languageCode = languageCode;
        this.appPackageName = appPackageName;
        this.appVersion = appVersion;
        this.sdkVersion = sdkVersion;
        this.deviceType = deviceType;
        this.osType = osType;
        this.osVersion = osVersion;
        this.deviceVendor = deviceVendor;
        this.deviceModel = deviceModel;
        this.deviceScreenWidth = deviceScreenWidth;
        this.deviceScreenHeight = deviceScreenHeight;
        this.operaId = operaId;
        this.hashedAndroidId = hashedAndroidId;
        this.advertisingId = advertisingId;
        this.connectionType = connectionType;
        this.userConsent = userConsent;
        this.longitude = longitude;
        this.latitude = latitude;
        this.positionTimestamp = positionTimestamp;
        this.placementKey = placementKey;
        this.adCount = adCount;
        this.timestamp = timestamp;
        this.supportedAdTypes = supportedAdTypes;
        this.supportedCreativeTypes = supportedCreativeTypes;
        this.supportedFeaturesList = supportedFeaturesList;
    }
}
