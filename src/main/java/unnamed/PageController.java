package unnamed;

/**
 * Moves a page's content in step with the browser's bars.
 */
public interface PageController {
}
