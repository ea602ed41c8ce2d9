/*
 * Subscriber registered only while a ListItemHintPopup is shown. A dismiss event always closes the
 * hint, and a conditional event closes it only when its visible flag is false.
 */
package unnamed;

final class PopupEventRouter
{

    final ListItemHintPopup hint;

    private PopupEventRouter(ListItemHintPopup listitemhintpopup)
    {
        hint = listitemhintpopup;
    }

    PopupEventRouter(ListItemHintPopup listitemhintpopup, byte byte0)
    {
        this(listitemhintpopup);
    }

    @OnEvent
    public final void onConditionalDismissEvent(ConditionalDismissEvent conditionaldismissevent)
    {
        if (!conditionaldismissevent.visible)
            hint.dismiss();
    }

    @OnEvent
    public final void onDismissEvent(DismissEvent dismissevent)
    {
        hint.dismiss();
    }
}
