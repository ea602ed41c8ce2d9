/*
 * Thin wrapper over an AlertDialog.Builder. Each setter forwards straight to the builder, so
 * settings accumulate until show, and a later call to the same setter replaces the earlier value.
 * PageInfoDialog, for one, configures everything in its constructor and leaves the caller only
 * show.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * A dialog with a title, a message or built content, and up to two buttons.
 */
public class OperaDialog {
    /**
     * Builds the content view of a dialog.
     */
    public interface ContentBuilder {
        View build(Context context);
    }

    private final Context context;
    private final AlertDialog.Builder builder;

    public OperaDialog(Context context) {
        this.context = context;
        this.builder = new AlertDialog.Builder(context);
    }

    public final void setTitle(int titleId) {
        builder.setTitle(titleId);
    }

    public final void setTitle(CharSequence title) {
        builder.setTitle(title);
    }

    public final void setMessage(int messageId) {
        builder.setMessage(messageId);
    }

    public final void setMessage(CharSequence message) {
        builder.setMessage(message);
    }

    public final void setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(textId, listener);
    }

    public final void setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(textId, listener);
    }

    public final void setContentBuilder(ContentBuilder contentBuilder) {
        // The content view is built at once with the stored context, not at show time.
        builder.setView(contentBuilder.build(context));
    }

    public void show() {
        // AlertDialog.Builder.show creates a new dialog on every call, so calling this twice shows
        // two dialogs.
        builder.show();
    }
}
