/*
 * Subscriber registered whenever a popup hint shows. Most of its events dismiss the hint at once,
 * but flagged and tab events dismiss only when their flag is set. A preference change to the
 * app_layout key only reports a layout change to the hint.
 */
package unnamed;

public final class PopupDismissHandler
{

    final HintPopup hint;

    protected PopupDismissHandler(HintPopup hintpopup)
    {
        hint = hintpopup;
    }

    @OnEvent
    public final void onAppLayoutEvent(PreferenceEvent preferenceevent)
    {
        // Other preference keys are ignored. HintPopup's onLayoutChanged does nothing unless a
        // subclass overrides it.
        if (preferenceevent.key.equals("app_layout"))
            hint.onLayoutChanged();
    }

    @OnEvent
    public final void onDismissingEvent(AttachEvent attachevent)
    {
        hint.dismiss();
    }

    @OnEvent
    public final void onFlaggedEvent(FlaggedEvent flaggedevent)
    {
        if (flaggedevent.enabled)
            hint.dismiss();
    }

    @OnEvent
    public final void onFlaggedWindowEvent(TabEvent tabevent)
    {
        if (tabevent.active)
            hint.dismiss();
    }

    @OnEvent
    public final void onLayoutEvent(OptionalFlag optionalflag)
    {
        hint.dismiss();
    }

    @OnEvent
    public final void onNavigationEvent(FavoriteSpacer favoritespacer)
    {
        hint.dismiss();
    }

    @OnEvent
    public final void onPageEvent(PageEvent pageevent)
    {
        hint.dismiss();
    }

    @OnEvent
    public final void onWindowEvent(WindowEvent windowevent)
    {
        hint.dismiss();
    }
}
