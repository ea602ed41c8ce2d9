package unnamed;

/**
 * Where the presenters of an ad source place their ads.
 */
public interface AdContext extends AdResolver {
}
