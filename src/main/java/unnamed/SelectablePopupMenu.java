/*
 * Popup list where each row carries a tag and at most one row is marked selected. A click marks
 * the clicked row and passes its tag to the handler's onSelect, whose result goes back to the
 * popup. selectItem marks a row by id and scrolls it into view after layout. The constructors set
 * placement immediately, so rows are added afterwards and showPopup displays the popup.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import com.opera.android.R;

public class SelectablePopupMenu extends BasePopupMenu {
   /**
    * Tracks the one selected row so the previous one can be unmarked.
    */
   private View selectedView;

   public SelectablePopupMenu(Context context, ObjectSelectionHandler handler, View anchor) {
      this(context, handler, anchor, Gravity.START);
   }

   public SelectablePopupMenu(Context context, final ObjectSelectionHandler handler, View anchor, int gravity) {
      super(context, handler);
      this.show(anchor, gravity);
      this.popup.setItemClickListener(new MenuItemClickListener() {
         @Override
         public final boolean onItemClick(View view) {
            setSelectedView(view);
            return handler.onSelect(view.getTag());
         }
      });
   }

   public final SelectablePopupMenu addHeader() {
      View header = this.inflater.inflate(R.layout.selectable_popup_header, this.popup.getMenuContainer(), false);
      ((TextView)header).setText(R.string.selectable_popup_header);
      // The header is added straight to the container with id -1, not through setAnchor.
      header.setId(-1);
      this.popup.getMenuContainer().addView(header);
      return this;
   }

   @SuppressLint({"ResourceType"})
   public final SelectablePopupMenu addItem(int id, Object tag) {
      // The id doubles as the string resource for the row text.
      return this.addItem(id, this.popup.getContext().getString(id), tag);
   }

   public SelectablePopupMenu addItem(int id, String text, Object tag) {
      TextView item = (TextView)this.inflater.inflate(R.layout.selectable_popup_item, this.popup.getMenuContainer(), false);
      item.setText(text);
      item.setId(id);
      item.setTag(tag);
      this.setAnchor(item);
      return this;
   }

   final void setSelectedView(View view) {
      // Re-selecting the current row does nothing; the view must not be null.
      if (view != this.selectedView) {
         if (this.selectedView != null) {
            this.selectedView.setSelected(false);
         }

         this.selectedView = view;
         this.selectedView.setSelected(true);
      }
   }

   public final SelectablePopupMenu selectItem(int id) {
      // An id with no matching row gives null and fails in setSelectedView.
      View item = this.popup.getMenuContainer().findViewById(id);
      this.setSelectedView(item);
      // Scrolling waits until the row is laid out, so its drawing rect reflects its laid-out size.
      FavoriteRefresher.runAfterLayout(item, new ViewCallback() {
         @Override
         public final void onViewReady() {
            Rect rect = new Rect();
            item.getDrawingRect(rect);
            // true asks for an immediate scroll rather than an animated one.
            item.requestRectangleOnScreen(rect, true);
         }
      });
      return this;
   }
}
