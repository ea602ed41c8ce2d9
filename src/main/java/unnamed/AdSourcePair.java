package unnamed;

/**
 * Gives access to a primary and a secondary ad source.
 */
interface AdSourcePair {

    AdSource getPrimarySource();

    AdSource getSecondarySource();
}
