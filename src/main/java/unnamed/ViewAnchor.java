/*
 * Anchors a popup to one fixed view, returned as given on every call; ListItemHintPopup passes the
 * feed item's view.
 */
package unnamed;

import android.view.View;

final class ViewAnchor
    implements AnchorProvider
{

    private final View view;

    ViewAnchor(View view)
    {
        this.view = view;
    }

    @Override
    public final View getAnchorView()
    {
        return view;
    }
}
