package unnamed;

/**
 * Posted when the browser activity is destroyed; what lives with it lets go then.
 */
public class DestroyEvent {
}
