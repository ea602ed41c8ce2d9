package unnamed;

/**
 * Options of an ad view.
 */
public interface AdViewOptions {
}
