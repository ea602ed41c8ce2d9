/*
 * Three constants that tell a normal launch from a first run or an upgrade.
 */
package unnamed;

public enum LaunchKind {
    NORMAL, FIRST_RUN, UPGRADE
}
