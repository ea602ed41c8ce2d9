package unnamed;

/**
 * Tells that another page is being shown.
 */
public final class PageEvent {
}
