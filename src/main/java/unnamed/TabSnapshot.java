package unnamed;

/**
 * A tab's state as saved, to restore the tab from later.
 */
public interface TabSnapshot {
}
