/*
 * Pairs a category with a name, and toString yields only the name.
 */
package unnamed;

/**
 * Where something came from: the fixed install and display sources, or a named step of a flow,
 * posted as an event when that step is done.
 */
public final class EventSource {
    /**
     * The five fixed constants carry no category.
     */
    public static final EventSource ORGANIC = new EventSource(null, "organic");
    public static final EventSource PAID = new EventSource(null, "paid");
    public static final EventSource REFERRAL = new EventSource(null, "referral");
    public static final EventSource OTHER = new EventSource(null, "other");
    public static final EventSource NOTIFICATION_BAR = new EventSource(null, "notification_bar");

    /**
     * Null for the fixed constants and set only for flow steps.
     */
    public final EventSources category;
    public final String name;

    /**
     * Both values are stored as given, with no check.
     */
    public EventSource(EventSources category, String name) {
        this.category = category;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
