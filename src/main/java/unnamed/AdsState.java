package unnamed;

/**
 * Ad state shared by the requests of one process, created on first use.
 */
final class AdsState {
}
