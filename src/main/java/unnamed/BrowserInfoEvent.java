/*
 * Event carrying a name and an id, both fixed when built.
 */
package unnamed;

public class BrowserInfoEvent {
    public final String name;
    public final String id;

    public BrowserInfoEvent(String name, String id) {
        this.name = name;
        this.id = id;
    }
}
