/*
 * Creates the dialog for a queued request from a context and owning tab, which is null for the
 * plain dialog queue; dismiss withdraws it.
 */
package unnamed;

import android.content.Context;

public interface DialogProvider {

    ManagedDialog create(Context context, Tab tab);

    void dismiss();
}
