/*
 * Two tab counts stored as given; nothing checks that the private count fits within the total.
 */
package unnamed;

/**
 * Posted with the number of open tabs and of open private tabs.
 */
public class TabLimitsEvent {
    public final int tabCount;
    public final int privateTabCount;

    public TabLimitsEvent(int tabCount, int privateTabCount) {
        this.tabCount = tabCount;
        this.privateTabCount = privateTabCount;
    }
}
