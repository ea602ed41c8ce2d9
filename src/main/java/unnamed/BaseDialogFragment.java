/*
 * Base for fragment-backed dialogs that the UI manager can queue. enqueue wraps the fragment in a
 * FragmentDialogProvider and hands it to the context's dialog queue. The stored cancel and dismiss
 * listeners run with the fragment itself, after the superclass has handled the platform callback.
 * DialogPresenter uses the getters and setters to chain its own listeners in front of these.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;

public abstract class BaseDialogFragment extends DialogFragment implements ManagedDialog {
    private OnDismissListener onDismissListener;
    private OnCancelListener onCancelListener;

    /**
     * The context must expose the dialog queue service; enqueuing runs processQueue, so the
     * fragment may be shown at once.
     */
    public final void enqueue(Context context) {
        DialogQueue dialogQueue = DialogQueues.getDialogQueue(context);
        dialogQueue.enqueue(new FragmentDialogProvider(this, dialogQueue));
    }

    @Override
    public void cancel() {
        // getDialog() is only set while the fragment has a created dialog, so this works only
        // while it is shown.
        getDialog().cancel();
    }

    @Override
    public final OnCancelListener getOnCancelListener() {
        return this.onCancelListener;
    }

    @Override
    public final OnDismissListener getOnDismissListener() {
        return this.onDismissListener;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        if (onCancelListener != null) {
            onCancelListener.onCancel(this);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(this);
        }
    }

    @Override
    public final void setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    @Override
    public final void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }
}
