/*
 * The outcomes a location dialog event can report: shown, accepted or declined.
 */
package unnamed;

public enum LocationDialogResult {
    SHOWN, ACCEPTED, DECLINED
}
