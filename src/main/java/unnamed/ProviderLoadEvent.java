/*
 * Immutable event for one finished provider load. It reports where the load came from, the
 * provider, how long the load took, its outcome, and an error message.
 */
package unnamed;

/**
 * Posted when a provider finishes loading, with its duration and outcome.
 */
public final class ProviderLoadEvent {
    public final String origin;
    public final AdProvider2 provider;
    public final long duration;
    public final LoadOutcome outcome;
    public final String errorMessage;

    public ProviderLoadEvent(String origin, AdProvider2 provider, long duration, LoadOutcome outcome,
                             String errorMessage) {
        this.origin = origin;
        this.provider = provider;
        this.duration = duration;
        this.outcome = outcome;
        this.errorMessage = errorMessage;
    }
}
