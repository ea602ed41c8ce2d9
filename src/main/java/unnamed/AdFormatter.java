package unnamed;

/**
 * Where the view items of native ads place their ads.
 */
public interface AdFormatter extends AdResolver {
}
