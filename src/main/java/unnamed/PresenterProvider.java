package unnamed;

/**
 * An ad that makes its own presenter for an ad size.
 */
public interface PresenterProvider {
    AdPresenter createPresenter(AdSize size, AdEventListener2 listener, AdContext context);
}
