/*
 * Builds an alert dialog with user name and password fields for a host and realm, filled from
 * PasswordManager when saving is allowed. OK passes both texts to onProceed. Cancel cancels the
 * dialog, and the cancel listener then calls onCancel, so the back key reaches the listener the
 * same way. The inner Dialog records its listeners so ManagedDialog can read them back.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Asks for the user name and password that a site's HTTP authentication wants; the saved ones
 * are filled in when saving is allowed.
 */
public class AuthDialog implements DialogProvider {
    private final String host;
    private final String realm;
    private final String message;
    private final AuthDialogListener callback;
    /**
     * When false, the saved credentials are never looked up and both fields start empty.
     */
    private final boolean allowSave;

    public AuthDialog(String host, String realm, String message, AuthDialogListener callback, boolean allowSave) {
        this.host = host;
        this.realm = realm;
        this.message = message;
        this.callback = callback;
        this.allowSave = allowSave;
    }

    @Override
    public ManagedDialog create(Context context, Tab tab) {
        final EditText user = new EditText(context);
        user.setHint("User name");
        user.setSingleLine(true);
        final EditText password = new EditText(context);
        password.setHint("Password");
        // The password variation masks typed characters, but only in combination with the text
        // class.
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        if (allowSave) {
            // The lookup passes a null second key; a non-null result is read as the user name at
            // index 0 and the password at index 1.
            String[] saved = PasswordManager.getSavedCredentials(host, null, realm);
            if (saved != null) {
                user.setText(saved[0]);
                password.setText(saved[1]);
            }
        }
        LinearLayout fields = new LinearLayout(context);
        fields.setOrientation(LinearLayout.VERTICAL);
        fields.addView(user);
        fields.addView(password);
        Dialog dialog = new Dialog(context);
        dialog.setTitle(host);
        // The server's message is shown when there is one, and the realm otherwise.
        dialog.setMessage(message != null ? message : realm);
        dialog.setView(fields);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        callback.onProceed(user.getText().toString(), password.getText().toString());
                    }
                });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(android.R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // Cancelling rather than dismissing fires the cancel listener set below,
                        // which reports onCancel.
                        d.cancel();
                    }
                });
        // Cancelling with the back key comes here too, so every cancel ends in the same callback.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                callback.onCancel();
            }
        });
        return dialog;
    }

    @Override
    public void dismiss() {
    }

    /** An alert dialog whose cancel and dismiss listeners can be read back. */
    private static final class Dialog extends AlertDialog implements ManagedDialog {
        /**
         * Kept copies, because an AlertDialog has no getters for these listeners.
         */
        private OnCancelListener cancelListener;
        private OnDismissListener dismissListener;

        Dialog(Context context) {
            super(context);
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
            // Passing the listener on to the base keeps the dialog's own cancel handling working.
            super.setOnCancelListener(listener);
        }

        @Override
        public void setOnDismissListener(OnDismissListener listener) {
            dismissListener = listener;
            super.setOnDismissListener(listener);
        }
    }
}
