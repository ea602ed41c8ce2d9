/*
 * Posted with the new forced-visible flag as expanded. The constructor is package-private.
 */
package unnamed;

public class ToolbarStateEvent {
    public final boolean expanded;

    ToolbarStateEvent(boolean expanded) {
        this.expanded = expanded;
    }
}
