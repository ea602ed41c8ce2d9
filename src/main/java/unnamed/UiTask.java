package unnamed;

/**
 * Work a page asks the browser's user interface to do.
 */
public interface UiTask {
}
