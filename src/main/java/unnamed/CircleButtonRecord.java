/*
 * Mutable holder of an action string, with a setter but no getter.
 */
package unnamed;

public final class CircleButtonRecord {
    private String action;

    public void setAction(String action) {
        this.action = action;
    }
}
