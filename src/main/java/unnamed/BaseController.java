/*
 * Abstract base keeping the host and settings passed at construction; onFinished does nothing
 * unless a subclass overrides it.
 */
package unnamed;

/**
 * Told when the task runner of a page controller finishes; it keeps the host and the settings the
 * controller was started with.
 */
public abstract class BaseController {
    final ControllerHost host;
    final ControllerSettings settings;

    protected BaseController(ControllerHost host, ControllerSettings settings) {
        this.host = host;
        this.settings = settings;
    }

    public void onFinished(Cancelable cancelable) {
    }
}
