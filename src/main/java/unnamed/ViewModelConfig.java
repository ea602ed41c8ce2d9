package unnamed;

/**
 * What ad view models report their ad unit events to.
 */
public interface ViewModelConfig extends AdUnitListener {
}
