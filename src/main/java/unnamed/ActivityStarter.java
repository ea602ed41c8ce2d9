/*
 * Declares one callback that launches an activity from a given intent.
 */
package unnamed;

import android.content.Intent;

public interface ActivityStarter {
    void startActivity(Intent intent);
}
