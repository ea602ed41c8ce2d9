package unnamed;

/**
 * The config of the online GB ads provider.
 */
public class GbOnlineConfig extends SdkProviderConfig {
}
