package unnamed;

/**
 * Where the first ads version fetches its config from.
 */
public abstract class FetcherType extends ConfigFetcher {
}
