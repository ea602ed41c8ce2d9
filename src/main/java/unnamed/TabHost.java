/*
 * The gallery renderer reads its tab count and its selection from this.
 */
package unnamed;

import java.util.List;

/**
 * The tabs that the tab gallery shows, and the one that is active.
 */
public interface TabHost {
    List<Tab> getTabs();

    Tab getActiveTab();
}
