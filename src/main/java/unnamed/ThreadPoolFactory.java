/*
 * Adds to ExecutorSource a way to make a named pool with a thread count and a keep-alive.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

/**
 * Makes named thread pools.
 */
public interface ThreadPoolFactory extends ExecutorSource {
    ExecutorService newExecutor(String name, int threads, int keepAliveSeconds);
}
