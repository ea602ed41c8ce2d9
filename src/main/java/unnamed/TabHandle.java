package unnamed;

/**
 * A tab as seen by observers of its URL.
 */
public interface TabHandle {
}
