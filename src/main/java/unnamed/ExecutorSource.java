/*
 * Has one method, create, which supplies the ExecutorService to whoever needs one.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

/**
 * Makes the executor that statistics work runs on.
 */
public interface ExecutorSource {
    ExecutorService create();
}
