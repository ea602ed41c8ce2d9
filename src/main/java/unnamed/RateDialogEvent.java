/*
 * Carries no data; its type alone signals the rate dialog.
 */
package unnamed;

public class RateDialogEvent {
}
