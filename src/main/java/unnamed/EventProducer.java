package unnamed;

/**
 * Produces events of the class it is listed under.
 */
public interface EventProducer {
}
