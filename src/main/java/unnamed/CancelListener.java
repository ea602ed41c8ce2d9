/*
 * Reports the same declined result, false and null, when the dialog is cancelled, for example by
 * the back key.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelListener implements DialogInterface.OnCancelListener
{
    final MultiChoiceDialog owner;
    
    CancelListener(final MultiChoiceDialog owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public final void onCancel(final DialogInterface dialogInterface) {
        this.owner.listener.onResult(false, null);
    }
}
