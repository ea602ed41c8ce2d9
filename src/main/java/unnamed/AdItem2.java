package unnamed;

/**
 * An ad item whose visibility is reported to an {@link AdVisibilityListener}.
 */
public interface AdItem2 {
}
