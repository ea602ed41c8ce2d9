/*
 * Wraps one menu item id. Items can only be made through create, because the constructor is
 * private.
 */
package unnamed;

/**
 * An item of a context menu; its id is also the string resource of its label.
 */
public final class ContextMenuItem {
    public final int id;

    private ContextMenuItem(int id) {
        this.id = id;
    }

    public static ContextMenuItem create(int id) {
        return new ContextMenuItem(id);
    }
}
