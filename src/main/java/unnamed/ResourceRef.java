/*
 * Wraps a resource id in an immutable value made only through of(); each call creates a new
 * instance.
 */
package unnamed;

/**
 * A text resource, named by its id until it is read.
 */
public final class ResourceRef {
    public final int resId;

    private ResourceRef(int resId) {
        this.resId = resId;
    }

    public static ResourceRef of(int resId) {
        return new ResourceRef(resId);
    }
}
