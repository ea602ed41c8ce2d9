/*
 * Carries a tab's id rather than the tab object itself.
 */
package unnamed;

public class TabIdEvent {
    public final int tabId;

    public TabIdEvent(int tabId) {
        this.tabId = tabId;
    }
}
