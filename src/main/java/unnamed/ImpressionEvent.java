/*
 * Bundles an ad, its action type, optional extras text and a validity flag into an event whose
 * fields cannot change.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Reports that an ad was shown, with the action it stands for and whether the impression counts;
 * it carries no news item impressions.
 */
public final class ImpressionEvent {
    public final AdItem ad;
    public final ActionType actionType;
    public final String extras;
    public final boolean isValid;
    public final List<Impression> impressions;

    public ImpressionEvent(AdItem ad, ActionType actionType, boolean isValid) {
        // Without extras, the extras field is null.
        this(ad, actionType, null, isValid);
    }

    public ImpressionEvent(AdItem ad, ActionType actionType, String extras, boolean isValid) {
        this.ad = ad;
        this.actionType = actionType;
        this.extras = extras;
        this.isValid = isValid;
        // Always the shared empty list, which rejects additions, so news impressions cannot be
        // attached to this event.
        this.impressions = Collections.emptyList();
    }
}
