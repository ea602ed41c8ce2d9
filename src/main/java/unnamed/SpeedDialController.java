package unnamed;

import android.view.View;
import android.view.ViewStub;

import com.opera.ad.view.AbstractAdView;
import com.opera.android.OmniBar;

/**
 * The speed dial overlay over the page, with an ad where the slot config allows one; the view
 * is inflated the first time it shows.
 */
final class SpeedDialController {
    private final ViewStub stub;
    private final AdSlotConfig slotConfig;
    OmniBar omniBar;
    AbstractAdView adView;
    private View view;

    SpeedDialController(ViewStub stub, AdSlotConfig slotConfig) {
        this.stub = stub;
        this.slotConfig = slotConfig;
    }

    final void show() {
        if (view == null) {
            view = stub.inflate();
        }
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Returns whether the overlay was showing.
     */
    final boolean hide() {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        view.setVisibility(View.GONE);
        return true;
    }
}
