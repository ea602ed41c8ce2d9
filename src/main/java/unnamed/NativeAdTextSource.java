package unnamed;

/**
 * The text part of a native ad (such as its ad choices text and images), read from the ad.
 */
public abstract class NativeAdTextSource {
}
