/*
 * Pairs a TextCallback event with a list of tracking URLs. The class only stores the two values.
 */
package unnamed;

import java.util.List;

public final class AdTracker {
    public TextCallback eventType;
    public List trackingUrls;

    public AdTracker(TextCallback textCallback, List list) {
        this.eventType = textCallback;
        this.trackingUrls = list;
    }
}
