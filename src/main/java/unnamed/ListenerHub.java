/*
 * A process-wide singleton whose public list is copy-on-write, so listeners can be added or
 * removed while another thread iterates it.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listeners of network traffic in this process.
 */
public final class ListenerHub {
    private static final ListenerHub INSTANCE = new ListenerHub();

    public final List<OspListener> listeners = new CopyOnWriteArrayList<>();

    private ListenerHub() {
    }

    public static ListenerHub getInstance() {
        return INSTANCE;
    }
}
