package unnamed;

import android.support.design.widget.AppBarLayout;

/**
 * Receives changes of the vertical offset of an {@link AppBarLayout}.
 */
public interface AppBarOffsetListener<T extends AppBarLayout> {
    /**
     * Called when the offset has changed.
     *
     * @param verticalOffset the new vertical offset.
     */
    void onOffsetChanged(int verticalOffset);
}
