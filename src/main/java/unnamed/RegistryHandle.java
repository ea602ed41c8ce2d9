/*
 * Handle returned by UiManager.createHandle. release removes the registry entry whose weak
 * reference points at this handle, and when that was the last entry it asks the manager to process
 * its queue.
 */
package unnamed;

final class RegistryHandle implements Releasable {
    final HandleRegistry registry;

    RegistryHandle(HandleRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final void release() {
        HandleRegistry registry = this.registry;

        for (int i = 0; i < registry.handles.size(); ++i) {
            WeakHandle weakHandle = registry.handles.get(i);

            // Entries are matched by identity, so a second release finds nothing and does nothing.
            if (weakHandle.ref.get() == this) {
                registry.handles.remove(i);
                // The last released handle lets queued UI proceed.
                if (registry.handles.isEmpty()) {
                    registry.owner.processQueue();
                }

                return;
            }
        }

    }
}
