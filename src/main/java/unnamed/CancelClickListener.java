/*
 * Reports a declined result, with confirmed false and null positions, when the dialog's negative
 * button is pressed.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener
{
    final MultiChoiceDialog owner;
    
    CancelClickListener(final MultiChoiceDialog owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        this.owner.listener.onResult(false, null);
    }
}
