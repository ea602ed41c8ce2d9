/*
 * Scrolling list of the tabs in the renderer's tab host, with the selected tab highlighted. update
 * rebuilds the rows from scratch, and ShowRunnable lets that call be posted. A tap on a row calls
 * the renderer's listener to switch tabs and then its controller to hide the gallery. hide marks
 * the container as not shown, then hides and disables it.
 */
package com.opera.android.tabui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import unnamed.Tab;
import unnamed.TabGalleryRenderer;

/**
 * The tab gallery: a list of the open tabs, the active one marked; a tap on a tab switches to
 * it.
 */
public class TabGalleryContainer extends ScrollView {
    /**
     * Fills the list once the container is on screen.
     */
    public static final class ShowRunnable implements Runnable {
        private final TabGalleryContainer container;

        public ShowRunnable(TabGalleryContainer container) {
            this.container = container;
        }

        @Override
        public void run() {
            container.update();
        }
    }

    public TabGalleryRenderer renderer;
    public View toolbarView;
    public boolean shown;
    private final LinearLayout list;

    public TabGalleryContainer(Context context) {
        this(context, null);
    }

    public TabGalleryContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list);
    }

    /**
     * Lists the renderer's tabs again.
     */
    public final void update() {
        // Old rows are removed first, so a null renderer or tab host leaves an empty list rather
        // than stale rows.
        list.removeAllViews();
        if (renderer == null || renderer.getTabHost() == null) {
            return;
        }
        Tab selected = renderer.selection.getSelectedTab();
        for (final Tab tab : renderer.getTabHost().getTabs()) {
            TextView item = new TextView(getContext());
            item.setText(tab.getTitle());
            item.setGravity(Gravity.CENTER_VERTICAL);
            // setMinHeight takes pixels, so 120 is not scaled for screen density.
            item.setMinHeight(120);
            // Selection is compared by reference; when no tab is selected, no row gets the
            // highlight background.
            item.setSelected(tab == selected);
            item.setBackgroundColor(tab == selected ? 0xFFBBDEFB : 0xFFFFFFFF);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The renderer's listener and controller are read at tap time, not when the
                    // row was built. Each is skipped when null, and the tab switch happens before
                    // the hide.
                    if (renderer.listener != null) {
                        renderer.listener.switchToTab(tab);
                    }
                    if (renderer.controller != null) {
                        renderer.controller.hide();
                    }
                }
            });
            list.addView(item);
        }
    }

    public final void hide() {
        // The rows are left as they are, and nothing in this class sets shown back to true.
        shown = false;
        setVisibility(GONE);
        setEnabled(false);
    }
}
