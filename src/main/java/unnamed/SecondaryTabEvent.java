/*
 * An immutable event that pairs a tab type with a count.
 */
package unnamed;

public class SecondaryTabEvent {
    public final TabType type;
    public final int count;

    public SecondaryTabEvent(TabType type, int count) {
        this.type = type;
        this.count = count;
    }
}
