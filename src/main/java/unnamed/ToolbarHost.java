/*
 * The calls the toolbar makes back into its activity: its bars, the tab delegate, favourite
 * clicks, and the private, fullscreen and enabled states.
 */
package unnamed;

import com.opera.android.OmniBar;
import com.opera.android.bar.ActionBar;

/**
 * What the toolbar asks of the activity that shows it.
 */
public interface ToolbarHost {
    ActionBar getActionBar();

    OmniBar getOmniBar();

    TabDelegate getBrowserHost();

    void onFavoriteClicked(FavoriteItem item);

    boolean isPrivateMode();

    boolean isFullscreen();

    boolean isEnabled();
}
