package unnamed;

/**
 * The context in which a feed asks for ads.
 */
public interface AdRequestContext {
}
