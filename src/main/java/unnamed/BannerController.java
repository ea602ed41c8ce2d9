/*
 * Holds only a package-visible shown flag, which is false by default.
 */
package unnamed;

/**
 * The ad banner of the start page: it shows once the start page has room for it.
 */
public final class BannerController {
    boolean shown;
}
