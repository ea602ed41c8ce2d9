/*
 * Gives a shared executor and creates named thread pools with a thread cap and a keep-alive time
 * in seconds.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * The app's thread pools.
 */
public interface NavigationHost extends ThreadPoolFactory {
    Executor getExecutor();

    ExecutorService createPool(String name, int maxThreads, int keepAliveSeconds);
}
