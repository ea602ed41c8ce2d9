/*
 * Lets ad code register lifecycle observers with a single host.
 */
package unnamed;

import android.arch.lifecycle.LifecycleObserver;

/**
 * The lifecycle host of the ads feature: added observers follow its lifecycle.
 */
public interface AdHost {
    void add(LifecycleObserver observer);
}
