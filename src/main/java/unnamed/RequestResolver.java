package unnamed;

/**
 * Resolves the requests of ad sources.
 */
public interface RequestResolver {
}
