/*
 * Popup menu of plain, icon and checkbox rows, where each row's view id is its text resource id.
 * Each time the popup shows, the handler receives a CheckboxStateListener that finds rows by that
 * id. Through it the handler can read or change a row's checked, enabled and visible state, or
 * dismiss the popup. Item clicks pass the clicked view's id to the handler, and dismissal reaches
 * the handler through the base class as onAction.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.opera.android.R;
import com.opera.android.custom_views.DropDownCheckbox;
import com.opera.android.custom_views.StylingImageView;

public final class CheckboxPopupMenu extends BasePopupMenu {
    public CheckboxPopupMenu(Context context, CheckboxMenuHandler handler) {
        super(context, handler);
        // Rebinding on every show hands the handler a fresh controller; calling setOnShowListener
        // later would replace this listener and stop the binding.
        this.popup.showListener = new MenuShowListener() {
            @Override
            public final void onShow() {
                handler.bindCallbacks(new CheckboxStateListener() {
                    @Override
                    public final void onDismiss() {
                        popup.dismiss();
                    }

                    @Override
                    public final void setChecked(int id, boolean checked) {
                        ((DropDownCheckbox) findItemView(id)).setChecked(checked);
                    }

                    @Override
                    public final boolean isChecked(int id) {
                        // The id must name a checkbox row: another row type fails the cast, and an
                        // unknown id gives null and a NullPointerException.
                        return ((DropDownCheckbox) findItemView(id)).isChecked();
                    }

                    @Override
                    public final void setEnabled(int id, boolean enabled) {
                        findItemView(id).setEnabled(enabled);
                    }

                    @Override
                    public final void setVisible(int id, boolean visible) {
                        findItemView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
                    }
                });
            }
        };
        this.popup.setItemClickListener(new MenuItemClickListener() {
            @Override
            public final boolean onItemClick(View view) {
                // The handler's result is returned to the popup as the click result.
                return handler.onItemClicked(view.getId());
            }
        });
    }

    public CheckboxPopupMenu(Context context, CheckboxMenuHandler handler, View view) {
        // Uses a fixed default gravity.
        this(context, handler, view, 8388661);
    }

    public CheckboxPopupMenu(Context context, CheckboxMenuHandler handler, View view, int gravity) {
        this(context, handler);
        // Positions the popup right away; rows are added afterwards, and showPopup still has to
        // display it.
        this.show(view, gravity);
    }

    private void addItemView(View view, int id) {
        // Because the text resource id is also the view id, two rows with the same text share an
        // id and lookups find only one of them.
        view.setId(id);
        this.setAnchor(view);
    }

    public final CheckboxPopupMenu addItemWithIcon(int textId, int iconId) {
        View item = this.inflater.inflate(R.layout.menu_item, this.popup.getMenuContainer(), false);
        ((TextView)item.findViewById(R.id.item_text)).setText(textId);
        ((StylingImageView)item.findViewById(R.id.item_icon)).setImageDrawable(DrawableUtils.getDrawable(item.getContext(), iconId));
        this.addItemView(item, textId);
        return this;
    }

    public final CheckboxPopupMenu addCheckboxItem(int textId) {
        View item = this.inflater.inflate(R.layout.popup_menu_checkbox_item, this.popup.getMenuContainer(), false);
        DropDownCheckbox checkbox = (DropDownCheckbox)item.findViewById(R.id.item_checkbox);
        // New checkbox rows start checked.
        checkbox.setChecked(true);
        checkbox.setText(textId);
        this.addItemView(item, textId);
        return this;
    }

    public final CheckboxPopupMenu addCustomView(int id) {
        View item = this.inflater.inflate(R.layout.popup_menu_custom_item, this.popup.getMenuContainer(), false);
        item.setId(id);
        // Added straight to the container without setAnchor, unlike the other rows.
        this.popup.getMenuContainer().addView(item);
        return this;
    }

    public final CheckboxPopupMenu addItem(int textId) {
        View item = this.inflater.inflate(R.layout.popup_menu_item, this.popup.getMenuContainer(), false);
        ((TextView)item.findViewById(R.id.item_text)).setText(textId);
        this.addItemView(item, textId);
        return this;
    }

    protected final View findItemView(int id) {
        // Lookups search only the menu container.
        return this.popup.getMenuContainer().findViewById(id);
    }
}
