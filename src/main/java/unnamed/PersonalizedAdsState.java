/*
 * An enum whose only logic treats every value except NOT_CHOSEN as a choice made.
 */
package unnamed;

/**
 * The user's choice about personalized ads, stored by ordinal.
 */
public enum PersonalizedAdsState {
    /**
     * Stored by ordinal, so reordering or inserting constants changes what stored choices mean.
     */
    NOT_CHOSEN, ENABLED, DISABLED;

    public final boolean isChosen() {
        return this != NOT_CHOSEN;
    }
}
