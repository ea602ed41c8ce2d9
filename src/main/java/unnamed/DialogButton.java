/*
 * The three standard dialog buttons: positive, negative and neutral.
 */
package unnamed;

public enum DialogButton {
    POSITIVE, NEGATIVE, NEUTRAL
}
