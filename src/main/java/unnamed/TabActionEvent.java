/*
 * Tab event carrying nothing beyond the tab it concerns.
 */
package unnamed;

public class TabActionEvent extends TabEvent {
    public TabActionEvent(Tab tab) {
        super(tab);
    }
}
