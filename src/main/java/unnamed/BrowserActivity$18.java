/*
 * Shows a popup after closing the menu, swaps it into the UI manager's popup container, and makes
 * the UI visible.
 */
package unnamed;

final class BrowserActivity$18 implements PopupShower {

	public final void show(ViewAttachable viewattachable)
	{
		activity.closeMenu();
		UiManager uimanager = activity.uiManager;
		PopupContainer popupcontainer = uimanager.popupContainer;
		// Showing the popup that is already current skips the swap. Otherwise the old popup is
		// dismissed before the new one is assigned and attached, and the visibility notification
		// fires only when dismiss returned false.
		if (popupcontainer.popup != viewattachable) {
			boolean flag = popupcontainer.dismiss(false);
			popupcontainer.popup = viewattachable;
			popupcontainer.popup.attach(popupcontainer.container, popupcontainer);
			if (!flag) {
				popupcontainer.notifyVisibility(true);
			}
		}
		uimanager.setVisible(true);
	}

	final BrowserActivity activity;
	
	BrowserActivity$18(BrowserActivity browseractivity)
	{
		activity = browseractivity;
	}
}
