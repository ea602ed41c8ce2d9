/*
 * Lazily created single dispatcher that holds the pending request and image deques and passes work
 * to ThreadPoolManager's executor.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingDeque;

public final class RequestDispatcher {
    private static RequestDispatcher instance;
    /**
     * HttpQueue.enqueue sets this false while draining pendingRequests and back to true
     * afterwards; true means no drain is in progress.
     */
    public boolean idle;
    public LinkedBlockingDeque pendingImages;
    public LinkedBlockingDeque pendingRequests;
    /**
     * Plays the same role as idle, for dispatchImages draining pendingImages.
     */
    public boolean ready;

    private RequestDispatcher() {
        this.idle = true;
        this.ready = true;
        this.pendingRequests = new LinkedBlockingDeque();
        this.pendingImages = new LinkedBlockingDeque();
    }

    /**
     * Created on the first call, without locking.
     */
    public static RequestDispatcher getInstance() {
        if (RequestDispatcher.instance == null) {
            RequestDispatcher.instance = new RequestDispatcher();
        }
        return RequestDispatcher.instance;
    }

    public static void execute(final Runnable command) {
        ThreadPoolManager.getInstance().executor.execute(command);
    }

    /**
     * Polls every queued ImageTask from the head and submits each one as an ImageLoadRunnable.
     */
    public final void dispatchImages() {
        while (!this.pendingImages.isEmpty()) {
            final ImageTask task = (ImageTask) this.pendingImages.poll();
            execute(new ImageLoadRunnable(this, task));
            this.ready = false;
        }
        this.ready = true;
    }
}
