/*
 * A popup whose content layout holds a LinearLayout with id pm_menuContainer, which
 * onContentInflated finds once setContentLayout has run. addMenuItem appends item views and routes
 * their clicks to onClick, which hides the menu unless the item listener returns false.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.opera.android.R;

import unnamed.MenuItemClickListener;

public class PopupMenu extends Popup implements View.OnClickListener {
    protected LinearLayout menuContainer;
    protected MenuItemClickListener itemClickListener;

    public PopupMenu(final Context context) {
        super(context);
    }

    public PopupMenu(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public PopupMenu(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public final LinearLayout getMenuContainer() {
        return menuContainer;
    }

    public final void setItemClickListener(final MenuItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * menuContainer is set only by onContentInflated, so setContentLayout must run before items
     * are added.
     */
    public final void addMenuItem(final View menuItem) {
        menuItem.setOnClickListener(this);
        menuContainer.addView(menuItem);
    }

    @Override
    protected final void onContentInflated() {
        menuContainer = (LinearLayout) findViewById(R.id.pm_menuContainer);
    }

    @Override
    public void onClick(final View v) {
        // With no listener set, every item click hides the menu.
        if (itemClickListener == null || itemClickListener.onItemClick(v)) {
            hideWithAnimation();
        }
    }
}
