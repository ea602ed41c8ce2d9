/*
 * Abstract activity whose onFinish can hand over to the browser activity before this activity
 * finishes.
 */
package unnamed;

import android.content.Intent;

/**
 * Base of the app's activities. The first-run activity ends by starting the browser activity,
 * which it names in {@link #startMiniActivity}.
 */
public abstract class BaseActivity extends UpdateHostActivity {
    /**
     * Starts the browser activity with the given intent.
     */
    protected abstract void startMiniActivity(Intent browserIntent);

    /**
     * Ends this activity; unless stopMini is set, the browser activity starts in its place with
     * the intent that started this one.
     */
    protected void onFinish(boolean stopMini) {
        if (!stopMini) {
            // Copies the starting intent so the browser activity gets its action and data; with no
            // intent, a plain MAIN intent is used.
            Intent intent = getIntent() != null ? new Intent(getIntent()) : new Intent(Intent.ACTION_MAIN);
            startMiniActivity(intent);
        }
        finish();
    }
}
