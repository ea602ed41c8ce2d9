/*
 * Adds the online server's access id and placement id to the shared SDK provider settings.
 */
package unnamed;

/**
 * The config of the online GB ads provider: the access id and placement id that the online ad
 * server knows its unit by.
 */
public class GbOnlineConfig extends SdkProviderConfig {
    public String accessId;
    public Long placementId;
}
