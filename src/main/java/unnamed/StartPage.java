/*
 * A named start page whose PageView is assigned from outside. PageView switches between fitting
 * the system windows and drawing under them.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * One page of the start page; its view exists once it has been shown.
 */
public final class StartPage {
    /**
     * The view of a start page; in fullscreen it also takes the room of the system bars.
     */
    public static final class PageView extends FrameLayout {
        public PageView(Context context) {
            super(context);
        }

        public void setFullscreen(boolean fullscreen) {
            // Fullscreen turns off fitsSystemWindows so the view stops padding for the bars. The
            // layout request makes the change take effect.
            setFitsSystemWindows(!fullscreen);
            requestLayout();
        }
    }

    public final String name;
    public PageView view;

    public StartPage(String name) {
        this.name = name;
    }
}
