package unnamed;

/**
 * Kinds of ad events carried by an {@link AdStatsEvent}.
 */
public enum AdEventKind {
    IMPRESSION, CLICK, OPPORTUNITY
}
