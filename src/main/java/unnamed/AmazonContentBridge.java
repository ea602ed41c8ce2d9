package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Sends page events to the assistant app and reports whether it can receive them.
 */
public interface AmazonContentBridge
{

    void notifyContentChanged(String url);

    void notifyContentChangedMeta(String url, List<Map<String, String>> list);

    /**
     * The consumer receives true once the assistant app has been found ready.
     */
    void addReadyCallback(Consumer<Boolean> consumer);

    /**
     * Tells if the assistant app is ready
     *
     * @return true if the assistant app is ready
     */
    boolean isReady();

    /**
     * Starts app initialization
     */
    void prepare();

    void notifyContentRefreshed(String url);

    void notifyContentHidden();

    /**
     * Lets the assistant app go: nothing is sent until prepare finds it ready again
     */
    void release();
}
