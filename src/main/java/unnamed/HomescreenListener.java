package unnamed;

/**
 * Registered with the feature registry once the browser is ready.
 */
public final class HomescreenListener {
}
