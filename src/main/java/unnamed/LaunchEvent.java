/*
 * An immutable record of one app launch: whether the start page showed and whether it was forced,
 * whether an intent started the launch, that intent, a source string and an elapsed value.
 */
package unnamed;

import android.content.Intent;

public class LaunchEvent {
    public final boolean startPage;
    public final boolean forcedStartPage;
    public final boolean fromIntent;
    public final Intent intent;
    public final String source;
    public final long elapsed;

    public LaunchEvent(boolean startPage, boolean forcedStartPage, boolean fromIntent, Intent intent, String source, long elapsed) {
        this.startPage = startPage;
        this.forcedStartPage = forcedStartPage;
        this.fromIntent = fromIntent;
        this.intent = intent;
        this.source = source;
        this.elapsed = elapsed;
    }
}
