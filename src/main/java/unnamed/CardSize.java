package unnamed;

/**
 * The sizes of ad cards.
 */
public enum CardSize {
    SMALL, BIG
}
