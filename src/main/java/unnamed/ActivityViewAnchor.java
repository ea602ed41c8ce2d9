/*
 * Gives a popup an anchor by looking up a view by id in the activity on every call, so the result
 * follows the current layout and can be null.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

public final class ActivityViewAnchor
    implements AnchorProvider
{

    private final Activity activity;
    private final int viewId;

    ActivityViewAnchor(Activity activity1, int i)
    {
        activity = activity1;
        viewId = i;
    }

    @Override
    public final View getAnchorView()
    {
        return activity.findViewById(viewId);
    }
}
