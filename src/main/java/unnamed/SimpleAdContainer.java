package unnamed;

/**
 * An ad container with no view of its own.
 */
final class SimpleAdContainer implements AdContainer {
}
