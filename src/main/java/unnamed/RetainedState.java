package unnamed;

/**
 * A state that is kept while it waits to be handed on.
 */
interface RetainedState {
}
