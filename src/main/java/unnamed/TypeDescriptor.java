/*
 * Four constants in fixed order; their ordinals follow this declaration order.
 */
package unnamed;

/**
 * The polarity of a reported event or request: default, neutral, positive or negative.
 */
public enum TypeDescriptor {
    DEFAULT,
    NEUTRAL,
    POSITIVE,
    NEGATIVE
}
