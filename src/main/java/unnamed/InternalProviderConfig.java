package unnamed;

/**
 * The config of the app's own ad provider.
 */
public class InternalProviderConfig extends AdProviderConfig {
}
