/*
 * Dialog whose cancel and dismiss listeners can be read and replaced, so DialogPresenter can wrap
 * them before showing.
 */
package unnamed;

import android.content.DialogInterface;

public interface ManagedDialog extends DialogInterface {

    OnCancelListener getOnCancelListener();

    OnDismissListener getOnDismissListener();

    void setOnCancelListener(OnCancelListener listener);

    void setOnDismissListener(OnDismissListener listener);
}
