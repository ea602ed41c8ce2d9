/*
 * Ad tracking event kinds parsed from server strings; fromValue compares without regard to case
 * and falls back to OTHER.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

enum EventType
{
    CLICK("CLICK"),
    IMPRESSION("IMPRESSION"),
    OTHER("OTHER");

    public final String value;

    EventType(final String value) {
        this.value = value;
    }

    @NonNull
    static EventType fromValue(@Nullable final String s) {
        final EventType[] eventTypes = values();
        final int length = eventTypes.length;
        EventType eventType;
        for (int i = 0; i < length; ++i) {
            eventType = eventTypes[i];
            if (eventType.value.equalsIgnoreCase(s)) {
                return eventType;
            }
        }
        // Unknown or null input ends here, since equalsIgnoreCase(null) is false: "click" gives
        // CLICK, "view" gives OTHER.
        eventType = EventType.OTHER;
        return eventType;
    }
}
