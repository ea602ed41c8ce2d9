/*
 * Marks the intent as externally handled and starts it. On ActivityNotFoundException it clears the
 * mark and tries the browser_fallback_url extra. The result says whether anything took the intent.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;

import com.opera.android.browser.BrowserFragment;

/**
 * Hands an intent to the app that handles it; when there is none, the intent's fallback URL
 * is opened in the browser instead.
 */
final class ExternalIntentHandler {
    static boolean handle(BrowserActivity activity, Intent intent, boolean newTask, Consumer<String> fallbackHandler,
            BrowserFragment fragment) {
        // Added to the caller's intent itself, so the flag stays on it afterwards.
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        IntentUrlHandler.setExternallyHandled(intent);
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            // Cleared only on failure, so an intent that started keeps the mark.
            IntentUrlHandler.clearExternallyHandled(intent);
            String fallback = intent.getStringExtra("browser_fallback_url");
            // false when the fallback is empty or no handler was given.
            if (!TextUtils.isEmpty(fallback) && fallbackHandler != null) {
                fallbackHandler.accept(fallback);
                return true;
            }
            return false;
        }
    }
}
