/*
 * Resolves a resource id through the app context's resources, with references followed to the end
 * of the chain.
 */
package unnamed;

import android.util.TypedValue;

/**
 * Follows a resource that refers to another resource to the one at the end of the chain.
 */
public final class ResourceResolver {
    private ResourceResolver() {
    }

    public static int resolve(int resId) {
        TypedValue value = new TypedValue();
        ServiceLocator.getAppContext().getResources().getValue(resId, value, true);
        // A resolved id of 0, as for a plain value with no backing resource, falls back to the id
        // that was passed in.
        return value.resourceId != 0 ? value.resourceId : resId;
    }
}
