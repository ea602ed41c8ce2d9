/*
 * An enum of three constants, FIRST, SECOND and THIRD, with no fields or behavior.
 */
package unnamed;

/**
 * How the app was launched, as reported in the statistics profile.
 */
public enum LaunchMode {
    FIRST,
    SECOND,
    THIRD
}
