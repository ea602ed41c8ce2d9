package unnamed;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Records per ad which flag bits have been shown, so each flag counts once per ad.
 */
public final class ImpressionTracker {
    private final HashMap<ImpressionKey, Integer> shownFlags;

    /** For one AdMob ad: whether its impression, or its opening, counts as seen. */
    private boolean countsImpression;
    private boolean countsOpen;
    private boolean seen;

    public ImpressionTracker() {
        this.shownFlags = new HashMap<ImpressionKey, Integer>(250);
    }

    public ImpressionTracker(boolean countsImpression, boolean countsOpen) {
        this();
        this.countsImpression = countsImpression;
        this.countsOpen = countsOpen;
    }

    /** The SDK reported an impression of the ad. */
    public final void track() {
        seen |= countsImpression;
    }

    /** The ad was opened. */
    public final void recordOpen() {
        seen |= countsOpen;
    }

    public final boolean isSeen() {
        return seen;
    }

    /**
     * Returns true only when this flag bit is new for the ad.
     */
    public final boolean markShown(final AdItem adItem, final int flag) {
        final ImpressionKey impressionKey = new ImpressionKey(adItem);
        final Integer flags = this.shownFlags.get(impressionKey);
        if (flags == null) {
            // Past 250 entries, entries whose ad was collected are dropped; live entries are kept,
            // so the map can still grow beyond that.
            if (this.shownFlags.size() >= 250) {
                // drop entries whose ad has already been garbage collected
                final Iterator<ImpressionKey> iterator = this.shownFlags.keySet().iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().ref.get() == null) {
                        iterator.remove();
                    }
                }
            }
            this.shownFlags.put(impressionKey, flag);
            return true;
        }
        if ((flags & flag) == 0x0) {
            this.shownFlags.put(impressionKey, flags | flag);
            return true;
        }
        return false;
    }
}
