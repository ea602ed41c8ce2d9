/*
 * The two event types sent to the ad server.
 */
package unnamed;

/**
 * Ad events reported to the ad server.
 */
public enum AdEventType {
    IMPRESSION, CLICK
}
