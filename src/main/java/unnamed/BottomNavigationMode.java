/*
 * The two layouts the bottom navigation can take: default or compact.
 */
package unnamed;

public enum BottomNavigationMode {
    DEFAULT,
    COMPACT
}
