package unnamed;

/**
 * What holds a tab.
 */
public interface TabContainer {
}
