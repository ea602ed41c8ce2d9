/*
 * A runner counts as started once it holds a context and stays so until cancel; the app-wide
 * runner has no controller and gets its scheduler from a subclass.
 */
package unnamed;

import android.content.Context;

import io.reactivex.Scheduler;

/**
 * Runs work for its owner. The app-wide runner hands out the scheduler that its thread pools back;
 * a runner made for one controller is that controller's handle: it is started with the view's
 * context and, once cancelled, tells the controller that it finished.
 */
public class TaskRunner implements Cancelable {
    /**
     * Never set in this class; TaskRunnerImpl assigns it, and otherwise getScheduler returns null.
     */
    protected Scheduler scheduler;
    private final BaseController controller;
    private Context context;
    private boolean cancelled;

    public TaskRunner() {
        this(null);
    }

    public TaskRunner(BaseController controller) {
        this.controller = controller;
    }

    public Scheduler getScheduler() {
        return scheduler;
    }

    public void start(Context context) {
        this.context = context;
    }

    public final boolean isStarted() {
        // False before start, after start with a null context, and for good after cancel, even if
        // start is called again.
        return context != null && !cancelled;
    }

    @Override
    public void cancel() {
        // Keeps a second cancel from notifying the controller twice.
        if (!cancelled) {
            cancelled = true;
            if (controller != null) {
                controller.onFinished(this);
            }
        }
    }
}
