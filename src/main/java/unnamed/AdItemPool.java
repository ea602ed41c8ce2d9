package unnamed;

/**
 * The ads that one card provider built from a slot config has loaded; each provider has its own.
 */
final class AdItemPool {
}
