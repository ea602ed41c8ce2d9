/*
 * Supplies the view a hint popup is placed against, which can be null when there is none.
 */
package unnamed;

import android.view.View;

public interface AnchorProvider
{

    View getAnchorView();
}
