package unnamed;

/**
 * Where an ad source places the ads it resolves.
 */
public interface AdResolver {
}
