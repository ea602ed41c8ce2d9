/*
 * Stateless bus subscriber that turns each of four incoming task types into a matching event built
 * from that task, and posts the event back onto EventBus; the byte constructor only delegates to
 * the private one.
 */
package unnamed;

final class EventBusSubscriber {
    private EventBusSubscriber() {}

    EventBusSubscriber(byte marker) {
        this();
    }

    @Subscribe
    public final void onBusEvent(ShowTask showTask) {
        EventBus.post(new ClearDataEvent(showTask));
    }

    @Subscribe
    public final void onBusEvent(SessionTask sessionTask) {
        EventBus.post(new SearchEvent(sessionTask));
    }

    @Subscribe
    public final void onBusEvent(PageSwitchTask pageSwitchTask) {
        EventBus.post(new PageSwitchEvent(pageSwitchTask));
    }

    @Subscribe
    public final void onBusEvent(ResponseEventSource source) {
        EventBus.post(new ResponseEvent(source));
    }
}
