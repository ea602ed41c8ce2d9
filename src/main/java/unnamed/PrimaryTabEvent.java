/*
 * Carries a tab type and a count, both fixed when made.
 */
package unnamed;

public class PrimaryTabEvent {
    public final TabType type;
    public final int count;

    public PrimaryTabEvent(TabType type, int count) {
        this.type = type;
        this.count = count;
    }
}
