/*
 * Casts each item to AdItem and dispatches it with the flag true. AdRequestLoader applies it to
 * each ad it accepts.
 */
package unnamed;

final class FillSuccessConsumer implements ItemConsumer {

    private final AdDispatcher dispatcher;

    FillSuccessConsumer(AdDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void accept(Object item) {
        dispatcher.dispatch((AdItem) item, true);
    }
}
