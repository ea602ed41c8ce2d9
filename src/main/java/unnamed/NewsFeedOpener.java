/*
 * Click action for list item hints that posts an OpenPageEvent for the news feed page with the
 * item id given at construction.
 */
package unnamed;

final class NewsFeedOpener
    implements HintClickListener
{

    private final String itemId;

    NewsFeedOpener(String s)
    {
        itemId = s;
    }

    @Override
    public final void onClick()
    {
        OpenPageEvent openpageevent = new OpenPageEvent(PageType.NewsFeed, itemId, true);
        EventDispatcher.post(openpageevent);
    }
}
