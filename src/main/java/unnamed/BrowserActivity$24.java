package unnamed;

import com.opera.android.bar.ActionBar;
import com.opera.android.bar.TopToolbarContainer;

final class BrowserActivity$24 implements FullscreenListener {

    /**
     * flag true means entering fullscreen; 0 is View.VISIBLE and 8 is View.GONE.
     */
    public final void onFullscreenChanged(boolean flag)
    {
        byte byte0 = 8;
        boolean flag1 = true;
        ActionBar actionbar = activity.actionBar;
        boolean flag2;
        TopToolbarContainer toptoolbarcontainer;
        byte byte1;
        byte byte2;
        StartPageState pageState;
        boolean flag3;
        if (!flag)
            flag2 = true;
        else
            flag2 = false;
        if (flag2)
            byte2 = 0;
        else
            byte2 = byte0;
        // Action bar buttons are shown only outside fullscreen.
        actionbar.buttonContainer.setVisibility(byte2);
        toptoolbarcontainer = activity.topToolbarContainer;
        if (!flag)
            flag3 = flag1;
        else
            flag3 = false;
        if (flag3)
            toptoolbarcontainer.show();
        else
            toptoolbarcontainer.hide(0);
        if (flag)
            byte1 = 0;
        else
            byte1 = byte0;
        // The overlay works the opposite way: visible only in fullscreen.
        activity.overlayView.setVisibility(byte1);
        if (!flag)
        {
            // Restoring the system bars and exit handling happen only when leaving fullscreen.
            activity.systemBarsHelper.restore();
            BrowserActivity.exitFullscreen(activity);
        }
        pageState = activity.startPageController.state;
        pageState.fullscreen = flag;
        // Start pages without a view yet pick up the stored fullscreen flag later.
        for (StartPage page : pageState.pages.items)
        {
            if (page.view != null)
                page.view.setFullscreen(flag);
        }
    }
	
	BrowserActivity$24(BrowserActivity browseractivity)
    {
        activity = browseractivity;
    }

    final BrowserActivity activity;
}
