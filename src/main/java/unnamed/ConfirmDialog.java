/*
 * Extends AlertDialog with setters that take resource ids for the message and buttons. An optional
 * check box can be set as the dialog's view. The dialog keeps its own copies of the cancel and
 * dismiss listeners so that ManagedDialog callers can read them back. Each listener setter stores
 * the listener and also hands it to the framework, so the stored copy and the active listener stay
 * the same.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.CheckBox;

/**
 * A yes/no alert dialog with an optional check box, whose cancel and dismiss listeners can be
 * read back by the dialog queue.
 */
public class ConfirmDialog extends AlertDialog implements ManagedDialog {
    private OnCancelListener cancelListener;
    private OnDismissListener dismissListener;
    /**
     * Null until setCheckbox is called; isChecked reports false while it is null.
     */
    private CheckBox checkBox;

    public ConfirmDialog(Context context) {
        super(context);
    }

    public final void setMessage(int messageId) {
        // Resolves the id to text first, so the CharSequence setter of AlertDialog gets the
        // resolved string.
        setMessage(getContext().getString(messageId));
    }

    public final void setMessageResource(int messageId) {
        // Same effect as setMessage(int); both names set the same text.
        setMessage(messageId);
    }

    /** Sets the message from a format resource filled with the argument. */
    public final void setMessage(int messageId, String arg) {
        setMessage(getContext().getString(messageId, arg));
    }

    public final void setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        // Setting the same button again replaces its text and listener.
        setButton(BUTTON_POSITIVE, getContext().getString(textId), listener);
    }

    public final void setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        setButton(BUTTON_NEGATIVE, getContext().getString(textId), listener);
    }

    /** Shows a check box with the text below the message. */
    public final void setCheckbox(boolean checked, int textId) {
        // Each call makes a new check box and replaces the dialog's view, so isChecked reads only
        // the last one.
        checkBox = new CheckBox(getContext());
        checkBox.setText(textId);
        checkBox.setChecked(checked);
        setView(checkBox);
    }

    public final boolean isChecked() {
        return checkBox != null && checkBox.isChecked();
    }

    public final void showDialog() {
        show();
    }

    /**
     * Same effect as showDialog.
     */
    public final void present() {
        show();
    }

    @Override
    public OnCancelListener getOnCancelListener() {
        return cancelListener;
    }

    @Override
    public OnDismissListener getOnDismissListener() {
        return dismissListener;
    }

    @Override
    public void setOnCancelListener(OnCancelListener listener) {
        cancelListener = listener;
        // The stored copy is what getOnCancelListener returns; the framework still receives the
        // listener, so cancel handling is unchanged.
        super.setOnCancelListener(listener);
    }

    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        dismissListener = listener;
        // Passed on to the framework as well, so dismissing still calls the listener that
        // getOnDismissListener returns.
        super.setOnDismissListener(listener);
    }
}
