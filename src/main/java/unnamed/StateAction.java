package unnamed;

/**
 * What a {@link StateChange} reports: the engine or compression mode that a page is shown with.
 */
public interface StateAction {
}
