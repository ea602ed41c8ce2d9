package unnamed;

/**
 * Owner of the pages of one engine.
 */
public interface PageManager {
}
