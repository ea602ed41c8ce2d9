/*
 * A bar whose whole view acts as one button: a click asks the listener to create a tab in the
 * default browsing mode, passing the tab selected in the renderer. Both fields are set from
 * outside after construction.
 */
package com.opera.android.tabui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.BrowsingMode;
import unnamed.TabGalleryListener;
import unnamed.TabGalleryRenderer;

/**
 * The bar of the tab gallery that opens a new tab; a tap on it asks the listener for one.
 */
public class TabGalleryModeToolbar extends LinearLayout {
    public TabGalleryListener listener;
    public TabGalleryRenderer renderer;

    public TabGalleryModeToolbar(Context context) {
        this(context, null);
    }

    public TabGalleryModeToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // With no renderer the selected tab passed is null, and with no listener the
                    // click does nothing.
                    listener.createTab(BrowsingMode.Default, renderer != null ? renderer.selection.getSelectedTab() : null);
                }
            }
        });
    }
}
