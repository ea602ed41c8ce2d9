/*
 * Casts each item to AdItem and passes it to the dispatcher with the flag set to true.
 */
package unnamed;

final class FillFailureConsumer implements ItemConsumer {

    private final AdDispatcher dispatcher;

    FillFailureConsumer(AdDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void accept(Object item) {
        dispatcher.dispatch((AdItem) item, true);
    }
}
