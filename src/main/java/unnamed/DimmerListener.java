/*
 * Callback run with the dimmer whose dimmed area was clicked.
 */
package unnamed;

import com.opera.android.Dimmer;

/**
 * Asks the dimmer to darken the screen below it, and is told when the dimmed area is clicked.
 */
public interface DimmerListener {
    void onDimmerClick(Dimmer dimmer);
}
