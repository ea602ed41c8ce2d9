/*
 * Eager singleton whose fixed pool is created when the class is initialised. The pool has one
 * thread per core when there is more than one core, and 10 threads otherwise. warmUp has an empty
 * body: calling it only forces class initialisation, and so the creation of the pool.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holds a shared fixed-size thread pool.
 */
public final class ThreadPoolManager {

    private static ThreadPoolManager INSTANCE = new ThreadPoolManager();

    private ThreadPoolManager() {
        int cores = Runtime.getRuntime().availableProcessors();
        if (cores > 1) {
            executor = Executors.newFixedThreadPool(cores);
        } else {
            executor = Executors.newFixedThreadPool(10);
        }
    }

    /**
     * Assigned once by the private constructor; callers submit work to it through
     * getInstance().executor.
     */
    public ExecutorService executor;

    public static void warmUp() {
    }

    public static ThreadPoolManager getInstance() {
        return INSTANCE;
    }
}
