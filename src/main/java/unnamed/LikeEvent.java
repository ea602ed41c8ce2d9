package unnamed;

/**
 * The like button of the comment toolbar was tapped.
 */
public class LikeEvent {
}
