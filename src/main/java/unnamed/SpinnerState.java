/*
 * Three states whose ordinal values serve as the spinner's state numbers, so their order matters.
 */
package unnamed;

/**
 * The states of the pull-to-refresh spinner, in the order of its state numbers.
 */
public enum SpinnerState {
    IDLE,
    DRAGGING,
    REFRESHING
}
