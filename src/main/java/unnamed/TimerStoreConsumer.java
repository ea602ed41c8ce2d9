/*
 * Stores the handle received on subscription in loadTimer, which keeps refreshPreloads idle until
 * RefillConsumer clears it.
 */
package unnamed;

final class TimerStoreConsumer implements ValueConsumer {

    private final PreloadController preloader;

    TimerStoreConsumer(PreloadController fetcher) {
        preloader = fetcher;
    }

    @Override
    public final void accept(Object item) {
        preloader.loadTimer = (ScheduledTask) item;
    }
}
