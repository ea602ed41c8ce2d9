package unnamed;

/**
 * What a page controller is started with.
 */
public interface ControllerSettings {
}
