package unnamed;

/**
 * Asks for the terms of use to be shown.
 */
public final class EulaEvent {
}
