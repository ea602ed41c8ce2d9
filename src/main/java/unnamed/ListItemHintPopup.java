package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Popup placed above a news feed item, opening that item when clicked.
 */
public class ListItemHintPopup extends HintPopup
{

    private HintType hintType;
    private final BrowserActivity host;
    private final PopupEventRouter eventHandler = new PopupEventRouter(this, (byte)0);
    private final String itemKey;

    ListItemHintPopup(BrowserActivity browseractivity, HintType hinttype, String s, String s1)
    {
        super(browseractivity);
        host = browseractivity;
        itemKey = s;
        hintType = hinttype;
        placeAbove();
        setTitle(null);
        setBodyText(s1);
        // A click opens the news feed at this item.
        clickListener = new NewsFeedOpener(s);
    }

    @Override
    public final void dismiss()
    {
        EventDispatcher.unregister(eventHandler);
        super.dismiss();
    }

    // Anchors the popup to the feed item whose id matches the item key.
    @Override
    public final void show(Activity activity)
    {
        // Searches the feed items in order; the first id match wins.
        FeedLayout feedlayout = host.getActionBarPosition();
        String s = itemKey;
        int i = 0;
        View view;
        do
        {
            if (i >= feedlayout.items.size())
            {
                view = null;
                break;
            }
            if (s.equals(feedlayout.items.get(i).getId()))
            {
                // Gives null if the item's row is not currently laid out, and then nothing is
                // shown.
                view = feedlayout.recyclerView.getLayoutManager().findViewByPosition(i);
                break;
            }
            i++;
        } while (true);
        if (view != null)
        {
            setAnchorProvider(new ViewAnchor(view));
            super.show(activity);
            // Listens for dismiss events only while actually shown; dismiss unregisters it.
            EventDispatcher.register(eventHandler);
        }
    }

    @Override
    public final HintType getType()
    {
        return hintType;
    }
}
