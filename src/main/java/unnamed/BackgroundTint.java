/*
 * Two tint modes read by BackgroundTinter.apply: THEMED applies the accent, NEUTRAL clears any
 * filter.
 */
package unnamed;

/**
 * How a badge background is tinted.
 */
public enum BackgroundTint {
    NEUTRAL,
    THEMED
}
