/*
 * Popup hint placed above a feed list item that opens that item's news feed page when touched.
 * Showing finds the item by id in the feed layout, anchors to its view and registers a router that
 * dismisses the hint on dismiss events. Dismissing unregisters that router before the base
 * dismissal.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

public class ListItemHintPopup extends HintPopup
{

    private HintType hintType;
    private final BrowserActivity host;
    private final PopupEventRouter eventHandler = new PopupEventRouter(this, (byte)0);
    private final String itemKey;

    ListItemHintPopup(BrowserActivity browserActivity, HintType type, String itemId, String message)
    {
        super(browserActivity);
        host = browserActivity;
        itemKey = itemId;
        hintType = type;
        placeAbove();
        // Clearing the title hides it and moves the top offset onto the message.
        setTitle(null);
        setBodyText(message);
        clickListener = new NewsFeedOpener(itemId);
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
        FeedLayout feedLayout = host.getActionBarPosition();
        int i = 0;
        View view;
        do
        {
            if (i >= feedLayout.items.size())
            {
                view = null;
                break;
            }
            if (itemKey.equals(feedLayout.items.get(i).getId()))
            {
                view = feedLayout.recyclerView.getLayoutManager().findViewByPosition(i);
                break;
            }
            i++;
        } while (true);
        // If the item is absent, or the layout manager has no view at its position, nothing is
        // shown and the router is not registered.
        if (view != null)
        {
            setAnchorProvider(new ViewAnchor(view));
            super.show(activity);
            EventDispatcher.register(eventHandler);
        }
    }

    @Override
    public final HintType getType()
    {
        return hintType;
    }
}
