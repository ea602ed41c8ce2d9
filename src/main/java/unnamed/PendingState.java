/*
 * Groups a RetainedState, a RetainedStore and a value in mutable fields.
 */
package unnamed;

final class PendingState {
    RetainedState state;
    RetainedStore handle;
    Object value;
}
