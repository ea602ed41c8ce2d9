package unnamed;

/**
 * The app's ad machinery as ServiceLocator hands it out.
 */
public interface AdsComponent {
}
