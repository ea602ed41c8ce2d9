/*
 * Runnable posted by HintPopup.refreshContent after the body text is reapplied, asking the popup's
 * content view for a new layout pass.
 */
package unnamed;

final class PopupRelayoutOnPress
    implements Runnable
{

    private final HintPopup hint;

    PopupRelayoutOnPress(HintPopup hintpopup)
    {
        hint = hintpopup;
    }

    @Override
    public final void run()
    {
        hint.popup.getContentView().requestLayout();
    }
}
