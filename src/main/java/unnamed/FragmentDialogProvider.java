/*
 * Adapts one BaseDialogFragment to DialogProvider: create returns that fragment whatever the
 * context or tab, and dismiss drops this provider from the queue it was enqueued on.
 */
package unnamed;

import android.content.Context;

public final class FragmentDialogProvider implements DialogProvider {
    private final BaseDialogFragment dialog;
    private final DialogQueue queue;

    public FragmentDialogProvider(BaseDialogFragment dialog, DialogQueue queue) {
        this.dialog = dialog;
        this.queue = queue;
    }

    @Override
    public final ManagedDialog create(Context context, Tab tab) {
        return dialog;
    }

    @Override
    public final void dismiss() {
        queue.remove(this);
    }
}
