package unnamed;

/**
 * Text selection handling of a page engine.
 */
public interface SelectionDelegate {
}
