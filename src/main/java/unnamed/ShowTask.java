/*
 * Event holding the tab; key copies the tab's URL at construction, so later navigation does not
 * change it.
 */
package unnamed;

/**
 * Posted when a tab becomes visible; key is the address it shows.
 */
public class ShowTask {
    public final Tab tab;
    public final String key;

    public ShowTask(Tab tab) {
        this.tab = tab;
        this.key = tab.getUrl();
    }
}
