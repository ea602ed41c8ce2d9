package unnamed;

/**
 * A fragment whose presence does not hold back the background tasks that wait for the UI to be
 * idle.
 */
public interface NonBlockingFragment {
}
