/*
 * Two device capability levels; the ordinals follow the declared order, HIGH first.
 */
package unnamed;

/**
 * How capable the device counts as, as reported in the statistics profile.
 */
public enum DeviceTier {
    HIGH,
    LOW
}
