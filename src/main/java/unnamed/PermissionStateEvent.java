/*
 * Event carrying a permission state as a plain int.
 */
package unnamed;

public class PermissionStateEvent {
    public final int state;

    public PermissionStateEvent(int state) {
        this.state = state;
    }
}
