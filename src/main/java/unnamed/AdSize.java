/*
 * AdSpace maps its SMALL style to SMALL and any other style to BIG.
 */
package unnamed;

/**
 * The size class of an ad.
 */
public enum AdSize {
    UNSPECIFIED,
    SMALL,
    BIG
}
