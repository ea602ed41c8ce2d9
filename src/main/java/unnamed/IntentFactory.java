/*
 * Builds intents for the Browser activity tagged with a target's name, and hands out increasing
 * request codes.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.opera.mini.android.Browser;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes the intents that open the browser's main activity, marked with what they are for.
 */
public final class IntentFactory {
    private static final AtomicInteger requestCodes = new AtomicInteger();

    private IntentFactory() {
    }

    public static Intent create(Context context, ActivityTarget target) {
        Intent intent = new Intent(context, Browser.class);
        // The name goes under the same extra that IntentSources.getSource reads, and that method
        // returns null unless the name equals an IntentSource name.
        intent.putExtra(IntentSources.EXTRA_SOURCE, target.name());
        return intent;
    }

    /**
     * A request code no earlier pending intent of this process used.
     */
    public static int nextRequestCode() {
        // Starts at 1 and is atomic, so concurrent callers get distinct codes.
        return requestCodes.incrementAndGet();
    }
}
