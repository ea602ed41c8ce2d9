/*
 * Three features, with separate constants for reader mode on and off.
 */
package unnamed;

public enum PageFeature {
    MediaLinks, ReaderModeOn, ReaderModeOff
}
