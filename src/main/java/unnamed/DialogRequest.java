/*
 * Provider for an already built ConfirmDialog: create ignores the context and tab and returns that
 * same instance every time, and dismiss takes this provider out of its queue.
 */
package unnamed;

import android.content.Context;

public final class DialogRequest implements DialogProvider {
    private final ConfirmDialog content;
    private final DialogQueue queue;

    public DialogRequest(ConfirmDialog content, DialogQueue queue) {
        this.content = content;
        this.queue = queue;
    }

    @Override
    public final ManagedDialog create(Context context, Tab tab) {
        return content;
    }

    @Override
    public final void dismiss() {
        queue.remove(this);
    }
}
