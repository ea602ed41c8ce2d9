/*
 * The hint type chosen at construction picks the title and body strings; every type other than
 * MEDIA_LINKS_NEW gets the ad-block texts. show anchors the popup to the omnibar view and shows
 * nothing when the activity has no such view.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.opera.android.R;

/**
 * A hint under the omnibar about what was found on the page: media links that can be downloaded,
 * or ads that were blocked.
 */
final class TypedHint extends HintPopup {
    private final HintType type;

    TypedHint(Activity activity, HintType type) {
        super(activity);
        this.type = type;
        if (type == HintType.MEDIA_LINKS_NEW) {
            setTitle(activity.getString(R.string.media_links_hint_title));
            setBodyText(activity.getString(R.string.media_links_hint_description));
        } else {
            setTitle(activity.getString(R.string.adblock_hint_title));
            setBodyText(activity.getString(R.string.adblock_hint_description));
        }
    }

    @Override
    public void show(Activity activity) {
        // Looked up on every show, so the anchor belongs to the activity passed in here, not the
        // one used at construction.
        View anchor = activity.findViewById(R.id.omni_bar);
        if (anchor != null) {
            setAnchorProvider(new ViewAnchor(anchor));
            super.show(activity);
        }
    }

    @Override
    public HintType getType() {
        return type;
    }
}
