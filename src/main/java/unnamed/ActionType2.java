/*
 * Two toolbar action kinds, carried by ActionEvent.
 */
package unnamed;

/**
 * The kinds of action a toolbar asks for.
 */
public enum ActionType2 {
    PRIMARY,
    SECONDARY
}
