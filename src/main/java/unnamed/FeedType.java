/*
 * Int codes for ad feed kinds, numbered 0 to 4; the private constructor blocks instances.
 */
package unnamed;

/**
 * The kinds of feeds that get ads.
 */
final class FeedType {
    static final int PREPARE = 0;
    static final int MAIN = 1;
    static final int OTHER = 2;
    static final int VIDEO_DETAIL = 3;
    static final int LIST = 4;

    private FeedType() {
    }
}
