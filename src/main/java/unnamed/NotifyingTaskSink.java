/*
 * Forwards fragment tasks to the real sink and then marks the UI manager visible, so observers
 * learn of fragment UI as soon as it is queued; observer registration passes straight through.
 */
package unnamed;

final class NotifyingTaskSink implements TaskSink {
    final UiManager manager;
    private final TaskSink delegate;

    NotifyingTaskSink(UiManager manager, TaskSink delegate) {
        this.manager = manager;
        this.delegate = delegate;
    }

    @Override
    public void enqueue(FragmentTask task) {
        delegate.enqueue(task);
        manager.setVisible(true);
    }

    @Override
    public void addObserver(FragmentObserver fragmentLifecycleCallbacks) {
        delegate.addObserver(fragmentLifecycleCallbacks);
    }
}
