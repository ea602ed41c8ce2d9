package unnamed;

/**
 * The config of a provider whose ads come from an ad SDK.
 */
public class SdkProviderConfig extends AdProviderConfig {
}
