package unnamed;

/**
 * What holds an ad view.
 */
public interface AdViewHost {
}
