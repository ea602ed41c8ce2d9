/*
 * Carries one target Uri, fixed at construction, in a public field.
 */
package unnamed;

import android.net.Uri;

public class ConnectionOpenedEvent {
    public final Uri target;

    public ConnectionOpenedEvent(Uri target) {
        this.target = target;
    }
}
