package unnamed;

/**
 * Load state shared by the ad fetcher and its loaders.
 */
final class LoaderState {
}
