/*
 * Two positions, primary and secondary, as set on TabSwitchRecord.
 */
package unnamed;

public enum TabPosition {
    PRIMARY, SECONDARY
}
