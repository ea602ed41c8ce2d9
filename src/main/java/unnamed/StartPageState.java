/*
 * Mutable shared state: the ordered page list, which StartPageController fills, and a plain
 * fullscreen flag with no change notification.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of the start page and whether it shows in fullscreen; pages whose view comes
 * later read the flag then.
 */
public final class StartPageState {
    /**
     * The start pages, in order.
     */
    public static final class Pages {
        public final List<StartPage> items = new ArrayList<>();
    }

    public final Pages pages = new Pages();
    public boolean fullscreen;
}
