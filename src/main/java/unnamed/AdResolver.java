package unnamed;

/**
 * Where an ad source places the ads it resolves, and what is told of their ad unit events.
 */
public interface AdResolver extends ViewModelConfig {
    /** A place that does not follow its ad units ignores their events. */
    @Override
    default void onEvent(AdUnit unit) {
    }
}
