/*
 * Hint popup placed above the back button, with body text only; show anchors it to the button view
 * found in the activity.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.opera.android.R;

/**
 * Points at the back button, telling that it goes back through the pages of the tab.
 */
final class BackButtonHint extends HintPopup {
    BackButtonHint(Activity activity) {
        super(activity);
        setTitle(null);
        setBodyText(activity.getString(R.string.back_button));
        placeAbove();
    }

    @Override
    public void show(Activity activity) {
        View anchor = activity.findViewById(R.id.back_button);
        // If the layout has no such view, the hint is not shown and nothing is reported.
        if (anchor != null) {
            setAnchorProvider(new ViewAnchor(anchor));
            super.show(activity);
        }
    }

    @Override
    public HintType getType() {
        return HintType.BACK_BUTTON;
    }
}
