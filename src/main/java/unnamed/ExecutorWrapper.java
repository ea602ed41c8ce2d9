/*
 * Forwards execute and the lifecycle calls to the wrapped service. submit, invokeAll and invokeAny
 * come from AbstractExecutorService, which builds futures here and runs them through execute.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * An executor service that passes everything on to the one it wraps.
 */
final class ExecutorWrapper extends AbstractExecutorService {
    /**
     * Because shutdown and shutdownNow are forwarded, shutting the wrapper down also shuts this
     * delegate down.
     */
    private final ExecutorService delegate;

    ExecutorWrapper(ExecutorService delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        this.delegate.execute(command);
    }

    @Override
    public void shutdown() {
        this.delegate.shutdown();
    }

    @Override
    public List<Runnable> shutdownNow() {
        // Returns the delegate's unstarted tasks, which can include FutureTasks built by this
        // wrapper's submit.
        return this.delegate.shutdownNow();
    }

    @Override
    public boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return this.delegate.awaitTermination(timeout, unit);
    }
}
