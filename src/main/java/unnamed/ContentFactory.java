package unnamed;

/**
 * Creates a dynamic content; the name its content classes use.
 */
interface ContentFactory extends DynamicContentFactory {
}
