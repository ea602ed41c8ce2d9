/*
 * Callbacks for queue changes; AdQueue.notifyListeners calls onUpdated on each registered
 * listener.
 */
package unnamed;

public interface AdQueueListener
{
    void onStateChanged(final boolean p0);

    void onUpdated();
}
