/*
 * Reacts to fullscreen changes by toggling the action bar buttons, top toolbar and overlay,
 * restoring the system bars on exit, and pushing the new state to the start page controller and to
 * every start page that has a view.
 */
package unnamed;

import com.opera.android.bar.ActionBar;
import com.opera.android.bar.TopToolbarContainer;

final class BrowserActivity$24 implements FullscreenListener {

    /**
     * fullscreen true means entering fullscreen; 0 is View.VISIBLE and 8 is View.GONE.
     */
    public final void onFullscreenChanged(boolean fullscreen)
    {
        byte gone = 8;
        boolean shown = true;
        ActionBar actionBar = activity.actionBar;
        boolean showButtons;
        TopToolbarContainer toolbarContainer;
        byte overlayVisibility;
        byte buttonsVisibility;
        StartPageState pageState;
        boolean showToolbar;
        if (!fullscreen)
            showButtons = true;
        else
            showButtons = false;
        if (showButtons)
            buttonsVisibility = 0;
        else
            buttonsVisibility = gone;
        actionBar.buttonContainer.setVisibility(buttonsVisibility);
        toolbarContainer = activity.topToolbarContainer;
        if (!fullscreen)
            showToolbar = shown;
        else
            showToolbar = false;
        if (showToolbar)
            toolbarContainer.show();
        else
            toolbarContainer.hide(0);
        // The overlay is the inverse of the buttons: it is visible only while fullscreen.
        if (fullscreen)
            overlayVisibility = 0;
        else
            overlayVisibility = gone;
        activity.overlayView.setVisibility(overlayVisibility);
        // Leaving fullscreen restores the system bars before the activity's own exit step runs;
        // entering fullscreen does neither.
        if (!fullscreen)
        {
            activity.systemBarsHelper.restore();
            BrowserActivity.exitFullscreen(activity);
        }
        pageState = activity.startPageController.state;
        // The flag is stored on the shared start page state before the pages are updated, and
        // pages whose view is null are skipped.
        pageState.fullscreen = fullscreen;
        for (StartPage page : pageState.pages.items)
        {
            if (page.view != null)
                page.view.setFullscreen(fullscreen);
        }
    }
	
	BrowserActivity$24(BrowserActivity browserActivity)
    {
        activity = browserActivity;
    }

    final BrowserActivity activity;
}
