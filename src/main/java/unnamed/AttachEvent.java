package unnamed;

/**
 * The attach button of the comment toolbar was tapped.
 */
public class AttachEvent {
}
