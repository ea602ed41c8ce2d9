/*
 * Builds fixed-size pools with numbered thread names and idle threads that time out. The shared
 * executor is one such pool, made lazily under the object's lock and then kept, while every other
 * request makes a new pool.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's thread pools: one shared executor for background work and named pools made on
 * request.
 */
final class ThreadPools implements NavigationHost {
    private ExecutorService executor;

    /**
     * The shared background executor, created on first use with one thread per processor.
     */
    @Override
    public synchronized Executor getExecutor() {
        if (executor == null) {
            // With 8 processors this gives up to 8 threads named background-pool-1 onward, each
            // ending after 30 idle seconds.
            executor = createPool("background-pool", Runtime.getRuntime().availableProcessors(), 30);
        }
        return executor;
    }

    /**
     * A pool of up to maxThreads threads named after the pool; idle threads end after
     * keepAliveSeconds.
     */
    @Override
    public ExecutorService createPool(final String name, int maxThreads, int keepAliveSeconds) {
        // Core size equals max size and the queue is unbounded, so the pool never grows past
        // maxThreads and extra tasks wait in the queue instead of being rejected; maxThreads below
        // 1 throws IllegalArgumentException.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(maxThreads, maxThreads, keepAliveSeconds,
                TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
                    private final AtomicInteger count = new AtomicInteger();

                    @Override
                    public Thread newThread(Runnable runnable) {
                        return new Thread(runnable, name + "-" + count.incrementAndGet());
                    }
                });
        // Lets even core threads end when idle; this needs keepAliveSeconds above zero, or it
        // throws IllegalArgumentException.
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }

    @Override
    public ExecutorService newExecutor(String name, int threads, int keepAliveSeconds) {
        return createPool(name, threads, keepAliveSeconds);
    }

    /**
     * The shared background executor, for work that needs an executor service.
     */
    @Override
    public ExecutorService create() {
        // The cast holds because getExecutor only ever stores an ExecutorService.
        return (ExecutorService) getExecutor();
    }
}
