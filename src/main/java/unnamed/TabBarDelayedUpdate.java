/*
 * Hands a value to TabBar after a 50 ms delay, posted on the bar's own view queue.
 */
package unnamed;

import com.opera.android.TabBar;

public final class TabBarDelayedUpdate implements Runnable {
    final TabBar bar;
    private int pendingValue;

    private TabBarDelayedUpdate(TabBar bar) {
        this.bar = bar;
    }

    public TabBarDelayedUpdate(TabBar bar, byte unused) {
        this(bar);
    }

    /**
     * Every call posts again without removing earlier posts. Example: calls with 3 and then 5
     * inside 50 ms run twice, and both runs use 5.
     */
    public final void scheduleUpdate(int i) {
        pendingValue = i;
        bar.postDelayed(this, 50);
    }

    @Override
    public final void run() {
        TabBar.handleDelayedUpdate(bar, pendingValue);
    }
}
