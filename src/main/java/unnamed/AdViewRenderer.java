package unnamed;

/**
 * Renders ads into the views that binders fill.
 */
public interface AdViewRenderer {
}
