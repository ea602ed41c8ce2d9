/*
 * Hint popup with no title and fixed body text, anchored to the omnibar view.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.opera.android.R;

/**
 * The hint of the football cup promotion, under the omnibar.
 */
final class AfconHint extends HintPopup {
    AfconHint(Activity activity) {
        super(activity);
        setTitle(null);
        setBodyText("Follow the Africa Cup of Nations");
    }

    @Override
    public void show(Activity activity) {
        View anchor = activity.findViewById(R.id.omni_bar);
        // When the activity has no omnibar, the hint is not shown and nothing is reported.
        if (anchor != null) {
            setAnchorProvider(new ViewAnchor(anchor));
            super.show(activity);
        }
    }

    @Override
    public HintType getType() {
        return HintType.AFCON_2019;
    }
}
