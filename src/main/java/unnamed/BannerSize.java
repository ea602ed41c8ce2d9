/*
 * Two banner sizes, small and medium.
 */
package unnamed;

/**
 * The banner ad sizes.
 */
public enum BannerSize {
    SMALL,
    MEDIUM
}
