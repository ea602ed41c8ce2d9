/*
 * Wraps a request's callback so that every answer first takes the request out of the tab's pending
 * list and then passes the same answer on. The request is set after construction; while it is
 * still null, remove changes nothing unless the list holds a null.
 */
package unnamed;

import java.util.List;

/**
 * The answer to a permission request waiting in a tab: whatever the answer, the request leaves
 * the tab's waiting list, and the answer goes on.
 */
final class PendingPermissionCallback extends PermissionCallback {
    private final PermissionCallback callback;
    private final List<PendingPermission> pending;
    PendingPermission request;

    private PendingPermissionCallback(PermissionCallback callback, List<PendingPermission> pending) {
        this.callback = callback;
        this.pending = pending;
    }

    /**
     * The only constructor reachable from outside; the byte argument is ignored.
     */
    PendingPermissionCallback(PermissionCallback callback, List<PendingPermission> pending, byte unused) {
        this(callback, pending);
    }

    @Override
    public void grant() {
        pending.remove(request);
        callback.grant();
    }

    @Override
    public void grant(String[] permissions) {
        pending.remove(request);
        callback.grant(permissions);
    }

    @Override
    public void deny() {
        pending.remove(request);
        callback.deny();
    }

    @Override
    public void cancel() {
        pending.remove(request);
        callback.cancel();
    }
}
