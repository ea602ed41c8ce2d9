package unnamed;

/**
 * Which of an ad's images is wanted.
 */
public enum ImageSize {
    SMALL,
    LARGE
}
