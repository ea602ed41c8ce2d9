/*
 * Wraps a PlacementConfig with its ad unit id and an int state that starts at WAITING. start,
 * consume, expire and notifyReplaced each set one state unconditionally, so any order of calls is
 * accepted.
 */
package unnamed;

/**
 * A placement whose ad has been asked for, with the ad unit it came from and where it stands:
 * waiting, loading, shown, expired or replaced by another.
 */
public class LoadedAd extends PlacementWrapper {
    public static final int WAITING = 0;
    public static final int LOADING = 1;
    public static final int CONSUMED = 2;
    public static final int EXPIRED = 3;
    public static final int REPLACED = 4;

    public final String unitId;
    /**
     * Public and mutable, so callers can also set it directly.
     */
    public int state = WAITING;

    public LoadedAd(PlacementConfig placement, String unitId) {
        super(placement);
        this.unitId = unitId;
    }

    public final void start() {
        state = LOADING;
    }

    public final void consume() {
        state = CONSUMED;
    }

    public final void expire() {
        state = EXPIRED;
    }

    public final void notifyReplaced() {
        state = REPLACED;
    }
}
