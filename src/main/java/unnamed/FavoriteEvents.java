/*
 * Integer codes from one to ten, one for each kind of change, passed as the event argument of
 * FavoriteItem.notifyChanged. The private constructor keeps the class from being instantiated.
 */
package unnamed;

/**
 * The change codes passed to {@link FavoriteModelListener}s.
 */
public final class FavoriteEvents {
    public static final int ADDED = 1;
    public static final int REMOVED = 2;
    public static final int MOVED = 3;
    public static final int TITLE_CHANGED = 4;
    public static final int URL_CHANGED = 5;
    public static final int ICON_CHANGED = 6;
    public static final int THUMBNAIL_CHANGED = 7;
    public static final int PATH_CHANGED = 8;
    public static final int CHILD_ADDED = 9;
    public static final int CHILD_REMOVED = 10;

    private FavoriteEvents() {
    }
}
