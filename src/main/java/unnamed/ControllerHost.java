/*
 * Receives callbacks from page controllers: a result with its settings, and the controller that
 * finished.
 */
package unnamed;

/**
 * Hosts the controllers a page starts, and is told of their results and of their end.
 */
public interface ControllerHost {
    void onControllerResult(int result, ControllerSettings settings);

    void onControllerFinished(ControllerListener controller);
}
