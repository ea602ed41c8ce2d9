package unnamed;

/**
 * How a navigation a page asks for is to be handled.
 */
public interface NavigationFlags {
}
