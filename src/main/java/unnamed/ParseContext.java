package unnamed;

/**
 * Base of the controllers that records are read and set up under.
 */
abstract class ParseContext {
}
