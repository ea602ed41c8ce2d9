/*
 * Abstract hook that reports whether an app bar layout can scroll.
 */
package unnamed;

import android.support.design.widget.AppBarLayout;

public abstract class AppBarScroller<T extends AppBarLayout> {

    public abstract boolean canScroll();
}
