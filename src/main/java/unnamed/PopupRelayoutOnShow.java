/*
 * Runnable posted by HintPopup.relayout that asks the popup's content view for a new layout pass
 * on the UI thread.
 */
package unnamed;

final class PopupRelayoutOnShow
    implements Runnable
{

    private final HintPopup hint;

    PopupRelayoutOnShow(HintPopup hintpopup)
    {
        hint = hintpopup;
    }

    @Override
    public final void run()
    {
        hint.popup.getContentView().requestLayout();
    }
}
