/*
 * Event with no fields, unlike HintSeenEvent, which carries the hint.
 */
package unnamed;

public class HintShownEvent {
}
