/*
 * The two reader mode settings, on and off.
 */
package unnamed;

/**
 * Whether pages open in reader mode; stored by name.
 */
public enum ReaderModeState {
    ON,
    OFF
}
