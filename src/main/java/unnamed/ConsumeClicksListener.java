/*
 * Offers one shared listener with no state. Its empty onClick ends each click on the view that
 * holds it.
 */
package unnamed;

import android.view.View;

/**
 * Takes clicks and does nothing with them, so that they do not reach the views below.
 */
public final class ConsumeClicksListener implements View.OnClickListener {
    public static final ConsumeClicksListener INSTANCE = new ConsumeClicksListener();

    private ConsumeClicksListener() {
    }

    @Override
    public void onClick(View v) {
    }
}
