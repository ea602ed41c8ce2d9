/*
 * Routes event-bus events to handlers by index rather than by reflection. getSubscriberMethods
 * maps each of six event classes to a SubscriberBinding that holds an index and this object as
 * dispatcher. dispatch turns that index back into a call on the matching abstract handler. The
 * indices in the two methods must stay in step, or an event reaches the wrong handler or fails its
 * cast. Subclasses only implement the six handlers.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

abstract class AbstractEventSubscriber implements EventSubscriber, EventDispatcher {
    /**
     * Same object as this; each binding gets it as the dispatcher to call back.
     */
    private final EventDispatcher self = this;
    public AbstractEventSubscriber() {
    }

    @Override
    public final Map<Class<?>, EventProducer> getProducers(Object target) {
        // Declares no producers, whatever the target.
        return Collections.emptyMap();
    }

    @Override
    public final void dispatch(int methodIndex, Object event) {
        // An index outside 0 to 5 is ignored without error.
        switch (methodIndex) {
            case 0:
                onAppStarted((StartupCompletedEvent) event);
                break;
            case 1:
                onEvent((PreferenceEvent) event);
                break;
            case 2:
                onTabUpdated((SessionTask) event);
                break;
            case 3:
                onTabLimitsChanged((TabLimitsEvent) event);
                break;
            case 4:
                onTabChanged((PageSwitchTask) event);
                break;
            case 5:
                onDownloadStarted((DownloadStartedEvent) event);
                break;
        }
    }

    public abstract void onAppStarted(StartupCompletedEvent event);

    public abstract void onTabUpdated(SessionTask event);

    public abstract void onTabLimitsChanged(TabLimitsEvent event);

    public abstract void onTabChanged(PageSwitchTask event);

    public abstract void onEvent(PreferenceEvent event);

    public abstract void onDownloadStarted(DownloadStartedEvent event);

    @Override
    public final Map<Class<?>, Set<SubscriberMethod>> getSubscriberMethods(Object target) {
        // Rebuilt on each call, so every caller gets its own map; the target argument is not
        // consulted.
        Map<Class<?>, Set<SubscriberMethod>> methods = new HashMap<>(6);
        methods.put(StartupCompletedEvent.class,
                Collections.singleton((SubscriberMethod) new SubscriberBinding(0, self)));
        methods.put(PreferenceEvent.class,
                Collections.singleton((SubscriberMethod) new SubscriberBinding(1, self)));
        methods.put(SessionTask.class,
                Collections.singleton((SubscriberMethod) new SubscriberBinding(2, self)));
        methods.put(TabLimitsEvent.class,
                Collections.singleton((SubscriberMethod) new SubscriberBinding(3, self)));
        methods.put(PageSwitchTask.class,
                Collections.singleton((SubscriberMethod) new SubscriberBinding(4, self)));
        methods.put(DownloadStartedEvent.class,
                Collections.singleton((SubscriberMethod) new SubscriberBinding(5, self)));
        return methods;
    }
}
