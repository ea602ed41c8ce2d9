/*
 * Receives the result code and data of an activity started through ActivityResultHelper.
 */
package unnamed;

import android.content.Intent;

public interface ActivityResultCallback {
    void onActivityResult(ActivityResultHelper activityResultHelper, int resultCode, Intent data);
}
