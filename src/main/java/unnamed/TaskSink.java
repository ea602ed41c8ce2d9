/*
 * Destination that takes fragment tasks and accepts observers of fragment additions and removals.
 */
package unnamed;

public interface TaskSink {

    void enqueue(FragmentTask task);

    void addObserver(FragmentObserver fragmentLifecycleCallbacks);
}
