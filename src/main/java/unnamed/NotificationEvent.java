/*
 * Builds a notification Event fluently. The constructor fixes category and action; withType and
 * withDelay fill the optional fields of that same Event and return this for chaining.
 */
package unnamed;

/**
 * Builds the event posted about a notification: its category and action, then the optional
 * type and delay; the built event is in event.
 */
public class NotificationEvent {
    /**
     * Made by the constructor; the with methods change this instance rather than copying it.
     */
    public final Event event;

    public NotificationEvent(NotificationCategory category, NotificationAction action) {
        this.event = new Event(category, action);
    }

    public final NotificationEvent withType(String type) {
        event.type = type;
        return this;
    }

    public final NotificationEvent withDelay(long delay) {
        event.delay = delay;
        return this;
    }

    /** A notification was used: how, its type, and the milliseconds since it was sent. */
    public static final class Event {
        public final NotificationCategory category;
        public final NotificationAction action;
        /**
         * Null until withType sets it.
         */
        public String type;
        /**
         * Zero until withDelay sets it.
         */
        public long delay;

        Event(NotificationCategory category, NotificationAction action) {
            this.category = category;
            this.action = action;
        }
    }
}
