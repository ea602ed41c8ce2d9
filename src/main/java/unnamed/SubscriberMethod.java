package unnamed;

/**
 * One handler of a subscriber: it takes an event of the class it is listed under.
 */
public interface SubscriberMethod {
    void handle(Object event);
}
