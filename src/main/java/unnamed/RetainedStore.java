package unnamed;

/**
 * Where a retained state is kept.
 */
interface RetainedStore {
}
