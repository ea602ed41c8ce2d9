package unnamed;

/**
 * The config of the Facebook provider whose ads are bought by real-time bidding.
 */
public class FacebookRtbConfig extends SdkProviderConfig {
}
