/*
 * On any dismissal, drops the owner's dialog reference and clears the static current slot, so
 * dismissCurrent no longer reaches it.
 */
package unnamed;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnDismissListener
{
    final MultiChoiceDialog owner;
    
    DismissListener(final MultiChoiceDialog owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        this.owner.dialog = null;
        MultiChoiceDialog.current = null;
    }
}
