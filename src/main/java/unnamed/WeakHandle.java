/*
 * Weak reference to a RegistryHandle, so hasPending can prune a handle that was dropped without
 * release.
 */
package unnamed;

import java.lang.ref.WeakReference;

final class WeakHandle {
    public final WeakReference<RegistryHandle> ref;

    WeakHandle(RegistryHandle registryHandle) {
        ref = new WeakReference<>(registryHandle);
    }
}
