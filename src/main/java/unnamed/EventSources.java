/*
 * Holds a single flow, ONBOARDING, used as an EventSource category.
 */
package unnamed;

/**
 * The flows whose steps are posted as {@link EventSource} events.
 */
public enum EventSources {
    ONBOARDING
}
