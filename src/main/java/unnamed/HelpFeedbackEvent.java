/*
 * Event with no fields; its type is all it carries.
 */
package unnamed;

public class HelpFeedbackEvent {
}
