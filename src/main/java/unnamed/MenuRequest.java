package unnamed;

/**
 * A page's request for a context menu.
 */
public interface MenuRequest {
}
