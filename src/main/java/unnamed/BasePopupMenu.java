/*
 * Base for popup menus built on PopupMenu. The constructor sets the content layout and routes
 * popup dismissal to the given ActionListener. Subclasses add item views, and show or showAt
 * configure the anchor, placement and key handling. showPopup then displays the popup. Setters
 * return this so calls can be chained, and back and menu keys dismiss the popup through
 * onKeyEvent.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.opera.android.R;
import com.opera.android.custom_views.PopupMenu;

public abstract class BasePopupMenu implements PopupMenuPresenter {
   protected final PopupMenu popup;
   protected final LayoutInflater inflater;
   private boolean showing;

   public BasePopupMenu(Context context, final ActionListener listener) {
      this(context, listener, R.layout.popup_menu);
   }

   /**
    * layoutId becomes the popup content, and the listener runs whenever the popup reports a
    * dismissal.
    */
   public BasePopupMenu(Context context, final ActionListener listener, int layoutId) {
      this.inflater = LayoutInflater.from(context);
      this.popup = new PopupMenu(context);
      this.popup.animated = true;
      this.popup.setContentLayout(layoutId);
      this.popup.dismissListener = new PopupDismissListener() {
         @Override
         public final void onDismissed() {
            listener.onAction();
         }
      };
   }

   public final BasePopupMenu setMinWidth(int minWidth) {
      this.popup.getMenuContainer().setMinimumWidth(minWidth);
      return this;
   }

   /**
    * Registers the view as a menu item of the popup; subclasses call it for each clickable row.
    */
   protected final void setAnchor(View view) {
      this.popup.addMenuItem(view);
   }

   public final void show(View view, int gravity) {
      // The default offset from the anchor is 8 dp, converted to pixels for the screen density.
      this.showAt(view, gravity, (int)DensityUtils.dpToPx(8.0F));
   }

   /**
    * Only configures anchor and placement; nothing appears until showPopup is called. The window
    * token is read from the anchor, so the anchor should already be attached to a window.
    */
   public final void showAt(View anchor, int gravity, int offset) {
      this.showing = true;
      this.popup.windowToken = anchor.getWindowToken();
      // Routing keys to this object lets onKeyEvent dismiss the popup on back or menu.
      this.popup.keyListener = this;
      PopupPlacement place = new PopupPlacement(anchor, offset, gravity);
      this.popup.setAnchorProvider(place);
      // Relative START/END gravity is resolved with the anchor's layout direction, then only the
      // horizontal bits are kept; for example, START in a right-to-left layout becomes RIGHT.
      this.popup.arrowSpacing = Gravity.getAbsoluteGravity(place.gravity, LayoutDirectionUtils.getLayoutDirection(place.anchor)) & Gravity.HORIZONTAL_GRAVITY_MASK;
      // A popup with neither top nor bottom gravity gets no preferred side.
      this.popup.preferredPlacement = PopupPlacement.hasGravity(place.gravity, Gravity.TOP)
              ? PopupPosition.ABOVE
              : PopupPlacement.hasGravity(place.gravity, Gravity.BOTTOM)
                      ? PopupPosition.BELOW
                      : PopupPosition.NONE;
   }

   public final void setOnShowListener(final MenuShowListener listener) {
      this.popup.showListener = listener;
   }

   @Override
   public boolean onKeyEvent(KeyEvent event) {
      boolean handled;
      switch (event.getKeyCode()) {
         // Back and menu both dismiss the popup and count as handled.
         case KeyEvent.KEYCODE_BACK:
         case KeyEvent.KEYCODE_MENU:
            popup.dismiss();
            handled = true;
            break;
         default:
            handled = false;
      }

      return handled;
   }

   /**
    * Changes the width inside the content view's existing layout params, so the content view must
    * already have layout params.
    */
   public final BasePopupMenu setWidth(int width) {
      View content = this.popup.getContentView();
      ViewGroup.LayoutParams params = content.getLayoutParams();
      params.width = width;
      content.setLayoutParams(params);
      return this;
   }

   public final void showPopup() {
      // Display goes through the shower looked up for the popup's context, using the anchor set by
      // an earlier show or showAt.
      PopupShowers.getPopupShower(popup.getContext()).show(this.popup);
   }

   public final BasePopupMenu disableAutoDismiss() {
      // Only clears the popup's allowFlip flag.
      this.popup.allowFlip = false;
      return this;
   }
}
