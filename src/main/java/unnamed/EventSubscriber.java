/*
 * Lets an object supply its handlers and producers as maps keyed by event class; EventBus passes
 * the subscriber itself as target.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

/**
 * An object that lists, by event class, the handlers it offers and the events it produces.
 */
public interface EventSubscriber {
    Map<Class<?>, EventProducer> getProducers(Object target);

    Map<Class<?>, Set<SubscriberMethod>> getSubscriberMethods(Object target);
}
