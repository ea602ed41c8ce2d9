package unnamed;

/**
 * An ad that makes its own presenter for an ad size.
 */
public interface PresenterProvider extends PresentableAd {
}
