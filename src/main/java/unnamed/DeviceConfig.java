/*
 * Immutable bundle of device and client values for a config request. Every value is set once in
 * the constructor with no checks or defaults, so null strings pass through as given.
 */
package unnamed;

/**
 * The device and client values sent with a config request.
 */
public final class DeviceConfig {
    public final String osType;
    public final String osVersion;
    public final String channelId;
    public final String hashedOperaId;
    public final long installationTimestamp;
    public final String packageName;
    public final String countryCode;
    public final String appVersion;
    public final int versionCode;

    /**
     * Arguments come in the same order as the fields; swapping two adjacent String arguments would
     * still compile, so keep callers aligned.
     */
    public DeviceConfig(String osType, String osVersion, String channelId, String hashedOperaId,
                        long installationTimestamp, String packageName, String countryCode,
                        String appVersion, int versionCode) {
        this.osType = osType;
        this.osVersion = osVersion;
        this.channelId = channelId;
        this.hashedOperaId = hashedOperaId;
        this.installationTimestamp = installationTimestamp;
        this.packageName = packageName;
        this.countryCode = countryCode;
        this.appVersion = appVersion;
        this.versionCode = versionCode;
    }
}
